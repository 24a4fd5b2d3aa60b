/*
 * Maps style names to fixed int identifiers, so code in this package can refer to Android style
 * resources by constant instead of by string. The class holds only static final int fields.
 * Nothing is computed, no state changes at run time, and no call order is required. Each field
 * name is a style name with its separators written as underscores. No two fields here share a
 * value, so each constant picks out a single style.
 */
package com.jakewharton.rxbinding3.leanback;

/**
 * The class is final, so it cannot be subclassed, and callers read its fields statically without
 * creating an instance. Every field is a static final int set from a literal, so Java treats each
 * one as a compile-time constant and copies its value into the classes that use it. Editing a
 * number here has no effect on already-compiled callers until they are rebuilt too.
 */
public final class R$style {
    /**
     * The ten notification text appearances take consecutive values, 2131951987 through
     * 2131951996, in declaration order. Each Media variant therefore sits just after its plain
     * counterpart, for example Info at 2131951988 and Info_Media at 2131951989.
     */
    public static final int TextAppearance_Compat_Notification = 2131951987;
    public static final int TextAppearance_Compat_Notification_Info = 2131951988;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131951989;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131951990;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951991;
    public static final int TextAppearance_Compat_Notification_Media = 2131951992;
    public static final int TextAppearance_Compat_Notification_Time = 2131951993;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131951994;
    public static final int TextAppearance_Compat_Notification_Title = 2131951995;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131951996;
    /**
     * Declaration order here is not numeric order. The next line holds 2131952031, the largest
     * value in this group of 24, while the entries after it run from 2131952009 up to 2131952030.
     * Code that sorts or range-checks these ids must go by value, not by position in the file.
     */
    public static final int TextAppearance_Leanback = 2131952008;
    public static final int TextAppearance_LeanbackBase = 2131952031;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131952009;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131952010;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131952011;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131952012;
    public static final int TextAppearance_Leanback_ErrorMessage = 2131952013;
    public static final int TextAppearance_Leanback_Header = 2131952014;
    public static final int TextAppearance_Leanback_Header_Section = 2131952015;
    public static final int TextAppearance_Leanback_ImageCardView = 2131952016;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131952017;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131952018;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131952019;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131952020;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131952021;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131952022;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131952023;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131952024;
    public static final int TextAppearance_Leanback_Row_Header = 2131952025;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2131952026;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131952027;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131952028;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2131952029;
    public static final int TextAppearance_Leanback_Title = 2131952030;
    /**
     * The eleven theme ids fill 2131952101 to 2131952111 with no gaps. As above, the base entry on
     * the next line takes the top value. GuidedStepBase (2131952108) also comes numerically after
     * both Half entries (2131952106 and 2131952107), even though it is declared before them.
     */
    public static final int Theme_Leanback = 2131952101;
    public static final int Theme_LeanbackBase = 2131952111;
    public static final int Theme_Leanback_Browse = 2131952102;
    public static final int Theme_Leanback_Details = 2131952103;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131952104;
    public static final int Theme_Leanback_GuidedStep = 2131952105;
    public static final int Theme_Leanback_GuidedStepBase = 2131952108;
    public static final int Theme_Leanback_GuidedStep_Half = 2131952106;
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2131952107;
    public static final int Theme_Leanback_Onboarding = 2131952109;
    public static final int Theme_Leanback_VerticalGrid = 2131952110;
    /**
     * These two values, 2131952280 and 2131952281, are adjacent to each other but separated from
     * the theme block and from the widget block that follows. The constants in this class
     * therefore do not form one continuous range.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952280;
    public static final int Widget_Compat_NotificationActionText = 2131952281;
    /**
     * The widget styles from here through Title_Text are 76 constants covering 2131952292 through
     * 2131952367, each value used once. Most entries increase by one from line to line. The
     * exceptions are the base entry, which holds the top value 2131952367, and the title entries
     * at the end, where TitleView (2131952366) is declared before Title_Icon (2131952364) and
     * Title_Text (2131952365).
     */
    public static final int Widget_Leanback = 2131952292;
    public static final int Widget_LeanbackBase = 2131952367;
    public static final int Widget_Leanback_BaseCardViewStyle = 2131952293;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131952294;
    /**
     * Entries ending in Base, like this one, are ordinary constants with their own value. Nothing
     * in this class links them to the style without the suffix, so each must be referenced by its
     * own name.
     */
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131952295;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131952296;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131952297;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131952298;
    public static final int Widget_Leanback_ErrorMessageStyle = 2131952299;
    public static final int Widget_Leanback_GridItems = 2131952300;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131952301;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131952302;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2131952303;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131952304;
    public static final int Widget_Leanback_GuidanceIconStyle = 2131952305;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2131952306;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131952307;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131952308;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131952309;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131952310;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131952311;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131952312;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131952313;
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131952314;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2131952315;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131952316;
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131952317;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131952318;
    public static final int Widget_Leanback_Header = 2131952319;
    public static final int Widget_Leanback_Header_Section = 2131952320;
    public static final int Widget_Leanback_Headers = 2131952321;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131952322;
    public static final int Widget_Leanback_ImageCardView = 2131952323;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131952324;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131952325;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131952326;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131952327;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131952328;
    /**
     * This entry takes 2131952329, one past the five ImageCardView_ sub-styles at 2131952324 to
     * 2131952328, while the plain ImageCardView entry holds 2131952323. Names that share a prefix
     * are therefore not ordered by value according to name length.
     */
    public static final int Widget_Leanback_ImageCardViewStyle = 2131952329;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131952330;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131952331;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2131952332;
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2131952333;
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131952334;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131952335;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131952336;
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2131952337;
    public static final int Widget_Leanback_OnboardingTitleStyle = 2131952338;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131952339;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131952340;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131952341;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131952342;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131952343;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131952344;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131952345;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131952346;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131952347;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131952348;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131952349;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131952350;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131952351;
    public static final int Widget_Leanback_PlaybackRow = 2131952352;
    public static final int Widget_Leanback_Row = 2131952353;
    public static final int Widget_Leanback_Row_Header = 2131952354;
    public static final int Widget_Leanback_Row_Header_Description = 2131952355;
    public static final int Widget_Leanback_Row_HeaderDock = 2131952356;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131952357;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131952358;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131952359;
    public static final int Widget_Leanback_Rows = 2131952360;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131952361;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131952362;
    public static final int Widget_Leanback_Title = 2131952363;
    public static final int Widget_Leanback_TitleView = 2131952366;
    public static final int Widget_Leanback_Title_Icon = 2131952364;
    public static final int Widget_Leanback_Title_Text = 2131952365;
    /**
     * The last constant, 2131952464, stands alone, well above the widget run that ends at
     * 2131952367, and is the largest value in the class.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131952464;
}
