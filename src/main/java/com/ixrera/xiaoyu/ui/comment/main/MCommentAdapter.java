/*
 * Shows MyevaluateBean.ObjBean entries as rows of the comment overview layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and the holder binds its widgets through ButterKnife.
 * onBindViewHolder copies the entry at a position into the row through the holder's setters. A row
 * tap passes that entry to the listener set with setOnItemClickListener. The list given to the
 * constructor is read on every bind and count, so it must be non-null.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;

import java.util.List;

public class MCommentAdapter extends RecyclerView.Adapter<MCommentAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so the caller's list and this adapter see the same entries.
     */
    private List<MyevaluateBean.ObjBean> objBeanList;

    /**
     * Null until setOnItemClickListener is called; row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public MCommentAdapter(List<MyevaluateBean.ObjBean> objBeanList) {
        this.objBeanList = objBeanList;
    }

    @NonNull
    @Override
    public MCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_commend_overview_item, parent, false);
        return new MCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Made final so the click listener created below captures this exact entry rather than a
        // position that may have shifted by the time of the tap.
        final MyevaluateBean.ObjBean objBean = objBeanList.get(position);
        //评论者头像
        holder.setImgHead("---");
        // 评论者姓名
        holder.setTxtName(objBean.getUsername());
        // 评论时间
        holder.setTxtTime(objBean.getTime());
        // 评分
        holder.setRatingNum(objBean.getGrade());
        //房屋图片
        holder.setImgHouse("---");
        //房屋详情
        holder.setHouseDesc(objBean.getHouse_name());
        //房屋类型
        holder.setHouseType("");
        //房屋月租
        holder.setMoneyMonth("");
        // 浏览次数
        holder.setTxtHouseBrowse("浏览" + objBean.getBrowse() + "次");
        // 点赞数目
        holder.setTxtHouseLike("点赞" + objBean.getFabulous()+ "次");
        // 评论数目
        holder.setTxtHouseCommend("评论" + objBean.getComment() + "次");
        //房东未回复
        holder.setHouseOwnerCommand("末回复");

        // A new listener is attached on every bind and replaces the one from the row's previous
        // entry, so a recycled row reports the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the rows were bound still
                // receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(objBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return objBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgHead)
        ImageView imgHead;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.imgHouse)
        ImageView imgHouse;
        @BindView(R.id.txtHouseDesc)
        TextView txtHouseDesc;
        @BindView(R.id.txtHouseType)
        TextView txtHouseType;
        @BindView(R.id.txtMoneyMonth)
        TextView txtMoneyMonth;
        @BindView(R.id.txtHouseBrowse)
        TextView txtHouseBrowse;
        @BindView(R.id.txtHouseLike)
        TextView txtHouseLike;
        @BindView(R.id.txtHouseCommend)
        TextView txtHouseCommend;
        @BindView(R.id.btnAppendCommend)
        Button btnAppendCommend;
        @BindView(R.id.houseOwnerCommand)
        TextView houseOwnerCommand;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here, before any setter runs, is what makes the widget fields non-null when
            // onBindViewHolder calls the setters.
            ButterKnife.bind(this, itemView);
        }

        // 头像图片暂不加载
        public void setImgHead(String img) {
        }

        public void setTxtName(String name) {
            txtName.setText(name);
        }

        public void setTxtTime(String time) {
            txtTime.setText(time);
        }

        /**
         * The int is widened to the float that setRating takes, so a grade of 4 becomes a rating
         * of 4.0.
         */
        public void setRatingNum(int rating) {
            ratingBar.setRating(rating);
        }

        // 房屋图片暂不加载
        public void setImgHouse(String imgUrl) {
        }

        public void setHouseDesc(String desc) {
            txtHouseDesc.setText(desc);
        }

        public void setHouseType(String houseType) {
            txtHouseType.setText(houseType);
        }

        public void setMoneyMonth(String money) {
            txtMoneyMonth.setText(money);
        }

        public void setTxtHouseBrowse(String number) {
            txtHouseBrowse.setText(number);
        }

        public void setTxtHouseLike(String likeNumber) {
            txtHouseLike.setText(likeNumber);
        }

        public void setTxtHouseCommend(String commendNumber) {
            txtHouseCommend.setText(commendNumber);
        }

        public void setHouseOwnerCommand(String houseOwnerCommand) {
            this.houseOwnerCommand.setText(houseOwnerCommand);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's entry itself, not its position.
         */
        void onItemClick(MyevaluateBean.ObjBean objBean);
    }

}
