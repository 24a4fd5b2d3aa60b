/*
 * Bottom-anchored dialog, spanning the screen width, where the user picks counts for living rooms,
 * bedrooms, kitchens, toilets and balconies from five radio groups. Each group's listener writes
 * its count into one shared HousePatternVal as soon as a button is checked, creating that object
 * on first use. Confirm hands the object to the listener, and either button dismisses the dialog.
 * Any choice outside the numbered mappings is stored as 99.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ixrera.lock.model.entity.HousePatternVal;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

public class HousePatternDialog extends BaseDialog implements View.OnClickListener{

	/**
	 * Stays null until some group is checked, so the confirm callback can receive null; nothing
	 * here resets it after a choice.
	 */
	public HousePatternVal pattern;
	public RadioGroup livingGroup;
	public RadioGroup bedroomGroup;
	public RadioGroup kitchenGroup;
	public RadioGroup toiletGroup;
	public RadioGroup balconyGroup;
	public TextView cancelView;
	public TextView confirmView;
	public OnHousePatternListener listener;

	public HousePatternDialog(Context context) {
		super(context);
		setupWindow();
	}

	@Override
	public void initView() {
		livingGroup = findViewById(R.id.livingGroup);
		RadioButton btnLiving01 = findViewById(R.id.living01);
		RadioButton btnLiving02 = findViewById(R.id.living02);
		RadioButton btnLiving03 = findViewById(R.id.living03);
		RadioButton btnLiving04 = findViewById(R.id.living04);
		// The first three buttons map to 1, 2 and 3. The fourth, or a cleared group reporting -1,
		// falls to the else branch and stores 99.
		livingGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (pattern == null) {
				pattern = new HousePatternVal();
			}
			if (checkedId == R.id.living01) {
				pattern.setLivingroom(1);
			} else if (checkedId == R.id.living02) {
				pattern.setLivingroom(2);
			} else if (checkedId == R.id.living03) {
				pattern.setLivingroom(3);
			} else {
				pattern.setLivingroom(99);
			}
		});
		bedroomGroup = findViewById(R.id.bedroomGroup);
		RadioButton btnBed01 = findViewById(R.id.bedroom01);
		RadioButton btnBed02 = findViewById(R.id.bedroom02);
		RadioButton btnBed03 = findViewById(R.id.bedroom03);
		RadioButton btnBed04 = findViewById(R.id.bedroom04);
		// Same mapping as living rooms: buttons one to three give 1 to 3, anything else gives 99.
		bedroomGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (pattern == null) {
				pattern = new HousePatternVal();
			}
			if (checkedId == R.id.bedroom01) {
				pattern.setBedroom(1);
			} else if (checkedId == R.id.bedroom02) {
				pattern.setBedroom(2);
			} else if (checkedId == R.id.bedroom03) {
				pattern.setBedroom(3);
			} else {
				pattern.setBedroom(99);
			}
		});
		kitchenGroup = findViewById(R.id.kitchenGroup);
		RadioButton btnKit01 = findViewById(R.id.kitchen01);
		RadioButton btnKit02 = findViewById(R.id.kitchen02);
		RadioButton btnKit03 = findViewById(R.id.kitchen03);
		// Kitchens map only the first two buttons to numbers, so the third button stores 99, not
		// 3.
		kitchenGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (pattern == null) {
				pattern = new HousePatternVal();
			}
			if (checkedId == R.id.kitchen01) {
				pattern.setKitchen(1);
			} else if (checkedId == R.id.kitchen02) {
				pattern.setKitchen(2);
			} else{
				pattern.setKitchen(99);;
			}
		});
		toiletGroup = findViewById(R.id.toiletGroup);
		RadioButton btnToi01 = findViewById(R.id.toilet01);
		RadioButton btnToi02 = findViewById(R.id.toilet02);
		RadioButton btnToi03 = findViewById(R.id.toilet03);
		// Toilets follow the kitchen mapping: 1, 2, then 99 for the third button.
		toiletGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (pattern == null) {
				pattern = new HousePatternVal();
			}
			if (checkedId == R.id.toilet01) {
				pattern.setToilet(1);
			} else if (checkedId == R.id.toilet02) {
				pattern.setToilet(2);
			} else {
				pattern.setToilet(99);
			}
		});
		balconyGroup = findViewById(R.id.balconyGroup);
		RadioButton btnBal01 = findViewById(R.id.balcony01);
		RadioButton btnBal02 = findViewById(R.id.balcony02);
		RadioButton btnBal03 = findViewById(R.id.balcony03);
		// Balconies likewise store 1, 2, then 99 for the third button.
		balconyGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (pattern == null) {
				pattern = new HousePatternVal();
			}
			if (checkedId == R.id.balcony01) {
				pattern.setBalcony(1);
			} else if (checkedId == R.id.balcony02) {
				pattern.setBalcony(2);
			} else {
				pattern.setBalcony(99);
			}
		});
		cancelView = findViewById(R.id.txtCancel);
		confirmView = findViewById(R.id.txtConfirm);
		cancelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}

	/**
	 * Full screen width from AutoSizeConfig plus bottom gravity puts the dialog along the bottom
	 * edge; nothing changes if the dialog has no window.
	 */
	public final void setupWindow() {
		Window window = getWindow();
		if (window != null) {
			int w = AutoSizeConfig.getInstance().getScreenWidth();
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.BOTTOM;
			params.width = w;
			getWindow().setAttributes(params);
		}
	}

	@Override
	public void onClick(View v) {
		// Only confirm reports the pattern; cancel just dismisses.
		if (v == confirmView) {
			if (listener != null) {
				listener.onPatternSelected(pattern);
			}
		}
		dismiss();
	}

	public void setOnHousePatternListener(OnHousePatternListener listener) {
		this.listener = listener;
	}

	public interface OnHousePatternListener {
		void onPatternSelected(HousePatternVal pattern);
	}


	@Override
	public int getLayoutId() {
		return R.layout.layout_house_pattern_dialog;
	}
}
