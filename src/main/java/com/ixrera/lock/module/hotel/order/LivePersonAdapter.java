/*
 * Shows one row per room, each with a name field and an ID-number field, and reads those fields
 * back by position. Only the first row is prefilled, from the session's person. A full
 * 18-character ID is shown masked, while the real value is kept in the field's tag. getToken and
 * getUserId walk every adapter position, so both lists always have getItemCount() entries in row
 * order.
 */
package com.ixrera.lock.module.hotel.order;

import android.text.TextUtils;
import android.widget.EditText;

import app.base.SessionView;
import app.util2.AppNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.Person;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Items are Integer indexes, and the title adds item + 1 to the room label, so item 0 is shown as
 * room 1.
 */
public class LivePersonAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private SessionView presenter;

    public LivePersonAdapter(SessionView presenter) {
        super(R.layout.layout_live_person_item);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tvTitle, MessageFormat.format("{0}{1}",
                mContext.getResources().getString(R.string.format_room), String.valueOf(item + 1)));
        EditText editLivePerson = helper.getView(R.id.editLivePerson);
        EditText editLivePersonIDCardNo = helper.getView(R.id.editLivePersonIDCardNo);

        // The prefill runs only for position 0 and only while the name field is empty, so
        // rebinding the row never overwrites text the user typed.
        if (helper.getAdapterPosition() == 0 && editLivePerson.getText().length() <= 0) {
            Person person = presenter.getPerson();
            editLivePerson.setText(AppNavigator.getDisplayName(person));
            // An ID that is empty or not exactly 18 characters long is shown unchanged and gets no
            // tag.
            if (TextUtils.isEmpty(person.getPersonCardIDNo()) || (person.getPersonCardIDNo().length() != 18)) {
                editLivePersonIDCardNo.setText(person.getPersonCardIDNo());
            } else {
                // The mask keeps the first character and the character at index 15, with 16
                // asterisks between them, so the shown text is again 18 characters long.
                editLivePersonIDCardNo.setText(person.getPersonCardIDNo().substring(0, 1) + "****************" + person.getPersonCardIDNo().substring(15, 16));
                String token = person.getPersonCardIDNo();
                editLivePersonIDCardNo.setTag(token);
            }
        }
    }

    public List<String> getToken() {
        int count = getItemCount();
        List<String> tokenList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            EditText editLivePersonIDCardNo = (EditText) getViewByPosition(i, R.id.editLivePersonIDCardNo);
            // An empty string stands in for a row with no view, which keeps each list index equal
            // to its adapter position.
            if (editLivePersonIDCardNo == null) {
                tokenList.add("");
                continue;
            }
            // Only row 0 can hold a masked value. Text of length 18 with an asterisk after its
            // first character is replaced by the tagged full number, and anything else is returned
            // as typed.
            if (i == 0) {
                String content = editLivePersonIDCardNo.getText().toString();
                if (content.indexOf("*") > 0 && content.length() == 18) {
                    tokenList.add((String) editLivePersonIDCardNo.getTag());
                } else {
                    tokenList.add(editLivePersonIDCardNo.getText().toString());
                }
            } else {
                tokenList.add(editLivePersonIDCardNo.getText().toString());
            }
        }
        return tokenList;
    }

    public List<String> getUserId() {
        int count = getItemCount();
        List<String> userIdList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            EditText editLivePersonIDCardNo = (EditText) getViewByPosition(i, R.id.editLivePerson);
            userIdList.add(editLivePersonIDCardNo == null ? "" : editLivePersonIDCardNo.getText().toString());
        }
        return userIdList;
    }
}
