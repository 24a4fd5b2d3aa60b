/*
 * Draws a vertical timeline beside a RecyclerView of OpenDoorRecord rows. Each row is pushed right
 * by leftMargin, and rows flagged isTop get topSpacing above them, with the record's date drawn in
 * that gap. Each row gets a circle at its vertical middle, joined by line segments above or below
 * as its flags ask. Adapter positions index straight into records, so setRecords must get the same
 * list, in the same order, that the adapter binds.
 */
package com.zensaro.app.ui.lock.record;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;

import com.ixrera.lock.model.entity.OpenDoorRecord;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorRecordDecoration extends RecyclerView.ItemDecoration {
    /**
     * Null until setRecords runs. While it is null or empty, getItemOffsets adds no offsets and
     * onDraw draws nothing.
     */
    public List<OpenDoorRecord> records;
    public int radius;
    public int leftMargin;
    public Paint linePaint;
    public Paint textPaint;
    public int topSpacing;

    public OpenDoorRecordDecoration(int leftMargin,
                                    int radius,
                                    int topSpacing,
                                    int textSize,
                                    int lineAndTextColor) {
        this.leftMargin = leftMargin;
        this.radius = radius;
        this.topSpacing = topSpacing;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineAndTextColor);
        linePaint.setStrokeWidth(2);
        // The copy keeps linePaint's anti-alias flag and stroke width, then turns black. As a
        // result, lineAndTextColor colours only the lines and circles.
        textPaint = new Paint(linePaint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
    }

    public void setRecords(List<OpenDoorRecord> records) {
        if (records == null) {
            this.records = new ArrayList<>();
        } else {
            this.records = records;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (records == null || records.size() <= 0) {
            return;
        }

        outRect.left = leftMargin;
        int pos = parent.getChildAdapterPosition(view);
        // A child with no adapter position (-1) or a position past the list keeps the zero top
        // offset set by super.
        if (records != null && pos >= 0 && pos < records.size()) {
            if (records.get(pos).isTop()) {
                outRect.top = topSpacing;
            } else {
                outRect.top = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            // Returns at the first child whose position is past the list, so children after it are
            // not drawn either.
            if (records == null || records.size() <= 0
                    || position >= records.size()) {
                return;
            }

            OpenDoorRecord record = records.get(position);

            int left = view.getLeft();
            int top = view.getTop();
            // With right fixed at 0, cx is left / 2. A row laid out at left 90, its leftMargin,
            // gives cx 45.
            int right = 0;
            int bottom = view.getBottom();
            // the timeline runs through the middle of the left offset
            float cx = (left + right) / 2f;
            float cy = (top + bottom) / 2f;
            if (record.isTop()) {
                // Targets the middle of the gap above the row; with top 300 and topSpacing 60 that
                // is y 270. FontUtils derives the drawText y from it, and x is a third of
                // leftMargin.
                float textY = FontUtils.getTextCenterY(textPaint, top - (topSpacing / 2f));
                c.drawText(record.getDate(), leftMargin / 3f, textY, textPaint);
            }

            // The upper and lower halves are chosen separately, so a row can show neither segment,
            // one or both around its circle.
            if (record.isUpperLine()) {
                c.drawLine(cx, top, cx, cy, linePaint);
            }
            if (record.isLowerLine()) {
                c.drawLine(cx, cy, cx, bottom, linePaint);
            }
            // The circle is drawn after the segments so it covers their ends. linePaint keeps
            // Paint's default fill style, so it is a solid dot.
            c.drawCircle(cx, cy, radius, linePaint);
        }
    }
}
