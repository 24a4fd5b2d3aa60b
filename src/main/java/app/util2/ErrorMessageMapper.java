/*
 * Translates a numeric result code into an Android string resource id so that a caller can show a
 * localized message for it. A single static method tests the code against a chain of exact
 * equality checks and returns the id from the first branch that matches. Any code without its own
 * branch falls through to one generic fallback resource. This includes zero, every positive value
 * and the gaps between the listed negative codes. No fields are read or written, so separate calls
 * never affect one another.
 */
package app.util2;

import com.ixrera.xiaoyu.R;

/**
 * Holds only a static lookup, so callers use it through the class name and never need an instance.
 */
public class ErrorMessageMapper {

    /**
     * Returns an int resource id from the generated R.string class, not the message text itself.
     * The caller still has to resolve it through Android resources, for example with a Context's
     * getString, to get the text.
     */
    public static int getErrorStringRes(int code) {
        // Every branch, including the final else, assigns this variable, which satisfies Java's
        // definite-assignment rule at the return. If the else were removed, the method would no
        // longer compile.
        int result;
        // Codes -1 through -10 each have their own branch. Codes -11 through -20 have none, so any
        // of them reaches the final else and yields the generic fallback resource.
        if (code == -1) {
            result = R.string.request_dboperationError;
        } else if (code == -2) {
            result = R.string.request_internalError;
        } else if (code == -3) {
            result = R.string.request_userAlreadyExist;
        } else if (code == -4) {
            result = R.string.request_userNotExist;
        } else if (code == -5) {
            result = R.string.request_wrongSecurityCode;
        } else if (code == -6) {
            result = R.string.request_twoPwdsDontMatch;
        } else if (code == -7) {
            result = R.string.request_resetPwdEmailSent;
        } else if (code == -8) {
            result = R.string.request_feedbackContentIsEmpty;
        } else if (code == -9) {
            result = R.string.request_feedbackContentExceedsLimit;
        } else if (code == -10) {
            result = R.string.request_feedbackTitleExceedsLimit;
        } else if (code == -21) {
            // Codes -21 through -89 are contiguous, so every value in that range gets its own
            // resource. As a trace, -25 fails the tests for -1 to -10 and -21 to -24 and then
            // returns request_lockAlreadyEnabled.
            result = R.string.request_cannotChangeDefaultPersonCardType;
        } else if (code == -22) {
            result = R.string.request_lockNotExist;
        } else if (code == -23) {
            result = R.string.request_lockAlreadyExist;
        } else if (code == -24) {
            result = R.string.request_lockNotEnabled;
        } else if (code == -25) {
            result = R.string.request_lockAlreadyEnabled;
        } else if (code == -26) {
            result = R.string.request_personCardNotLatest;
        } else if (code == -27) {
            result = R.string.request_cannotChangePersonCard;
        } else if (code == -28) {
            result = R.string.request_cannotSetOverlapTempPasswd;
        } else if (code == -29) {
            result = R.string.request_dataOutOfSync;
        } else if (code == -30) {
            result = R.string.request_interval_not_long_enough;
        } else if (code == -31) {
            result = R.string.request_phoneAlreadyUsed;
        } else if (code == -32) {
            result = R.string.request_personcardIDNo_Already_Used;
        } else if (code == -33) {
            result = R.string.request_personNotInUserManagement;
        } else if (code == -34) {
            result = R.string.request_no_primaryPeron;
        } else if (code == -35) {
            result = R.string.request_notAuthorization;
        } else if (code == -36) {
            result = R.string.request_noPermission;
        } else if (code == -37) {
            result = R.string.request_hasLocksAtHome;
        } else if (code == -38) {
            result = R.string.request_invalid_phoneNumber;
        } else if (code == -39) {
            result = R.string.request_invalid_deviceId;
        } else if (code == -40) {
            result = R.string.request_invalid_sessionId;
        } else if (code == -41) {
            result = R.string.request_invalid_password;
        } else if (code == -42) {
            result = R.string.request_invalid_personIdType;
        } else if (code == -43) {
            result = R.string.request_invalid_personCard;
        } else if (code == -44) {
            result = R.string.request_invalid_name;
        } else if (code == -45) {
            result = R.string.request_invalid_lock;
        } else if (code == -46) {
            result = R.string.request_invalid_homeType;
        } else if (code == -47) {
            result = R.string.request_invalid_lockBindingType;
        } else if (code == -48) {
            result = R.string.request_invalid_personInfo;
        } else if (code == -49) {
            result = R.string.request_invalid_bindingLockPersonInfo;
        } else if (code == -50) {
            result = R.string.request_invalid_personLockInfo;
        } else if (code == -51) {
            result = R.string.request_invalid_dateformat;
        } else if (code == -52) {
            result = R.string.request_invalid_TempPasswdBindingInfo;
        } else if (code == -53) {
            result = R.string.request_invalid_homeInfo;
        } else if (code == -54) {
            result = R.string.request_invalid_userId;
        } else if (code == -55) {
            result = R.string.request_invalid_lock_home;
        } else if (code == -56) {
            result = R.string.request_invalid_loginDataFormat;
        } else if (code == -57) {
            result = R.string.request_invalid_registrationData;
        } else if (code == -58) {
            result = R.string.request_invalid_emailAddress;
        } else if (code == -59) {
            result = R.string.request_invalid_personIdList;
        } else if (code == -60) {
            result = R.string.request_invalid_warningType;
        } else if (code == -61) {
            result = R.string.request_invalid_homeId;
        } else if (code == -62) {
            result = R.string.request_unbindingInfo_not_found;
        } else if (code == -63) {
            result = R.string.request_tooManySecurityCodeError;
        } else if (code == -64) {
            result = R.string.request_expiredSecurityCode;
        } else if (code == -65) {
            result = R.string.request_cannotRemoveMyself;
        } else if (code == -66) {
            result = R.string.request_invalid_personCardlen;
        } else if (code == -67) {
            result = R.string.request_invalid_personCardDate;
        } else if (code == -68) {
            result = R.string.request_invalid_personCardArea;
        } else if (code == -69) {
            result = R.string.request_invalid_personCard_name;
        } else if (code == -70) {
            result = R.string.request_user_disabled;
        } else if (code == -71) {
            result = R.string.request_invalid_parameter;
        } else if (code == -72) {
            result = R.string.request_noDataFound;
        } else if (code == -73) {
            result = R.string.request_serverKeyerror;
        } else if (code == -74) {
            result = R.string.request_errorFacePhotoFile;
        } else if (code == -75) {
            result = R.string.request_errorIdPhotoFile;
        } else if (code == -76) {
            result = R.string.request_useAllCreatePersonQuota;
        } else if (code == -77) {
            result = R.string.request_userAllAppCertifiedPersonQuota;
        } else if (code == -78) {
            result = R.string.request_id_name_not_match;
        } else if (code == -79) {
            result = R.string.request_photo_quality_problem;
        } else if (code == -80) {
            result = R.string.request_person_already_certified_in_app;
        } else if (code == -81) {
            result = R.string.request_sendingTxtMessageError;
        } else if (code == -82) {
            result = R.string.request_invalidKeyForLock;
        } else if (code == -83) {
            result = R.string.request_passwordOverLimit;
        } else if (code == -84) {
            result = R.string.request_failToAddLockOnCloud;
        } else if (code == -85) {
            result = R.string.request_failToDeleteLockOnCloud;
        } else if (code == -86) {
            result = R.string.request_certificateAlreadyExist;
        } else if (code == -87) {
            result = R.string.request_fingerPrintException;
        } else if (code == -88) {
            result = R.string.app_name;
        } else if (code == -89) {
            result = R.string.request_house_name_repeat;
        } else if (code == -97) {
            result = R.string.request_person_is_other_user_primary_person;
        } else if (code == -98) {
            result = R.string.request_id_card_score_too_low;
        } else if (code == -95) {
            result = R.string.request_password_is_used;
        } else if (code == -96) {
            result = R.string.request_no_person_id_card;
        } else if (code == -101) {
            result = R.string.request_smartLock_PersonNotExist;
        } else if (code == -103) {
            result = R.string.request_smartLock_LockAlreadyRegistered;
        } else if (code == -104) {
            result = R.string.request_smartLock_TemporaryPasswdOverLimit;
        } else if (code == -105) {
            result = R.string.request_smartLock_TemporaryPasswdNotExit;
        } else if (code == -106) {
            result = R.string.request_smartLock_LockRegistrationFail;
        } else if (code == -107) {
            result = R.string.request_smartLock_LockBindingFail;
        } else if (code == -108) {
            result = R.string.request_smartLock_RefreshIDCardFail;
        } else if (code == -109) {
            result = R.string.request_smartLock_RefreshingFingerPrintFail;
        } else if (code == -110) {
            result = R.string.request_smartLock_TempPasswdSettingFail;
        } else if (code == -111) {
            result = R.string.request_smartLock_TempPasswdDeletionFail;
        } else if (code == -112) {
            result = R.string.request_smartLock_InitLockFail;
        } else if (code == -113) {
            result = R.string.request_smartLock_StopWarnFail;
        } else if (code == -114) {
            result = R.string.request_smartLock_SyncFail;
        } else if (code == -115) {
            result = R.string.request_smartLock_DeleteLockFail;
        } else if (code == -116) {
            result = R.string.request_smartLock_ParameterValidationFail;
        } else if (code == -117) {
            result = R.string.request_smartLock_Unknown;
        } else if (code == -299) {
            result = R.string.request_face_mappingMax;
        } else if (code == -1000) {
            result = R.string.request_target_same_name;
        } else if (code == -800) {
            result = R.string.request_unknown;
        } else if (code == -120) {
            result = R.string.request_unset_personName;
        } else if (code == -121) {
            result = R.string.request_cannot_addLock;
        } else if (code == -200) {
            result = R.string.request_error_read_file;
        } else if (code == -201) {
            result = R.string.request_error_validation;
        } else if (code == -202) {
            result = R.string.request_error_initialization;
        } else if (code == -203) {
            result = R.string.request_error_missing_initialization;
        } else if (code == -204) {
            result = R.string.request_error_face_detection;
        } else if (code == -205) {
            result = R.string.request_failure_to_detect_datapoint;
        } else if (code == -206) {
            result = R.string.request_multiple_face_detected;
        } else if (code == -207) {
            result = R.string.request_failure_to_remove_noise;
        } else if (code == -208) {
            result = R.string.request_feature_validation_failure;
        } else if (code == -209) {
            result = R.string.request_feature_extract_failure;
        } else if (code == -210) {
            result = R.string.request_face_mapping_failure;
        } else if (code == -211) {
            result = R.string.request_template_file_not_exist;
        } else if (code == -212) {
            result = R.string.request_invalid_hash;
        } else if (code == -213) {
            result = R.string.request_picture_analysis_fail;
        } else if (code == -214) {
            result = R.string.request_auth_expire;
        } else if (code == -215) {
            result = R.string.request_invalid_auth_file;
        } else if (code == -216) {
            result = R.string.request_auth_file_not_found;
        } else if (code == -500) {
            result = R.string.request_invalid_house_information;
        } else if (code == -501) {
            result = R.string.request_house_does_not_exist;
        } else if (code == -502) {
            result = R.string.request_img_does_not_exist;
        } else if (code == -503) {
            result = R.string.request_invalid_enterprise;
        } else if (code == -504) {
            result = R.string.request_enterprise_not_exist;
        } else if (code == -505) {
            result = R.string.request_hotel_not_exist;
        } else if (code == -506) {
            result = R.string.request_invalid_hotel_info;
        } else if (code == -507) {
            result = R.string.request_hotel_room_is_not_exist;
        } else if (code == -508) {
            result = R.string.request_hotel_info_error;
        } else if (code == -509) {
            result = R.string.request_hotel_order_is_not_exist;
        } else if (code == -510) {
            result = R.string.request_hotel_order_info_error;
        } else if (code == -511) {
            result = R.string.request_hotel_room_empty;
        } else if (code == -513) {
            result = R.string.request_hotel_order_not_del;
        } else if (code == -514) {
            result = R.string.request_house_number_exist;
        } else if (code == -515) {
            result = R.string.request_cfg_homenet_information;
        } else if (code == -517) {
            result = R.string.request_payment_order_already_exists;
        } else if (code == -518) {
            result = R.string.request_payment_order_not_exists;
        } else if (code == -519) {
            result = R.string.request_failed_to_get_order_status;
        } else if (code == -520) {
            result = R.string.request_transfer_to_refund;
        } else if (code == -521) {
            result = R.string.request_unpaid;
        } else if (code == -522) {
            result = R.string.request_closed;
        } else if (code == -523) {
            result = R.string.request_rescinded;
        } else if (code == -524) {
            result = R.string.request_in_payment;
        } else if (code == -525) {
            result = R.string.request_failure_to_pay;
        } else if (code == -526) {
            result = R.string.request_unknown_failure;
        } else if (code == -527) {
            result = R.string.request_signature_error;
        } else if (code == -528) {
            result = R.string.request_business_result_failed;
        } else if (code == -529) {
            result = R.string.request_response_result_failed;
        } else if (code == -530) {
            result = R.string.request_communication_failure;
        } else if (code == -531) {
            result = R.string.request_parameterError;
        } else if (code == -532) {
            result = R.string.request_orderPaid;
        } else if (code == -533) {
            result = R.string.request_balanceInsufficient;
        } else if (code == -534) {
            result = R.string.request_orderClosed;
        } else if (code == -535) {
            result = R.string.request_systemTimeout;
        } else if (code == -536) {
            result = R.string.request_cannotSubmitRepeatedly;
        } else if (code == -537) {
            result = R.string.request_transactionSessionIDError;
        } else if (code == -538) {
            result = R.string.request_refund_businessProcessError;
        } else if (code == -539) {
            result = R.string.request_refund_periodExceeded;
        } else if (code == -540) {
            result = R.string.request_refund_requestFailed;
        } else if (code == -541) {
            result = R.string.request_refund_tooManyInvalidRequests;
        } else if (code == -542) {
            result = R.string.request_refund_abnormalIPRequest;
        } else if (code == -543) {
            result = R.string.request_refund_amountError;
        } else if (code == -544) {
            result = R.string.request_refund_orderError;
        } else if (code == -545) {
            result = R.string.request_refund_closed;
        } else if (code == -546) {
            result = R.string.request_refund_processing;
        } else if (code == -547) {
            result = R.string.request_refund_exception;
        } else if (code == -548) {
            result = R.string.request_timePeriodIsReserved;
        } else if (code == -551) {
            result = R.string.request_lock_bind_house;
        } else if (code == -552) {
            result = R.string.request_lock_binded;
        } else if (code == -553) {
            result = R.string.request_lock_cannot_operation;
        } else if (code == -554) {
            result = R.string.request_house_name_exist;
        } else if (code == -600) {
            result = R.string.request_uppershelf_home_notupdate;   //已经上架的房屋公共部分不能被修改
        } else if (code == -601) {
            result = R.string.request_home_notexist;              //房屋不存在
        } else if (code == -602) {
            result = R.string.request_home_isnotnethome;          //该房屋不是民宿
        } else if (code == -603) {
            result = R.string.request_home_isexist;               //该房屋已经上架
        } else if (code == -604) {
            result = R.string.request_not_update_home_prop;       //该房屋已经上架,不支持修改该字段
        }else if(code == -605){
            result = R.string.request_invalid_homeorder;
        }else if(code == -606){
            result = R.string.request_order_isnot_scheduled_status;
        } else {
            result = R.string.request_error_other;
        }
        // The lookup takes time proportional to how far down the chain the code sits. A code such
        // as -606, or any unmapped code, is compared against every listed value before the result
        // is returned.
        return result;
    }
}
