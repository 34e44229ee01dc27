/*
 * Renders one FAQ question row in an expandable list and handles its expand and collapse. The
 * row's itemNoQuestion marker, compared with the top and bottom string resources, picks a layout:
 * the top row shows a question-group block with no divider, the bottom row shows a report link
 * that opens an email chooser, and other rows show the plain question. Toggling is driven by this
 * holder's own click listener, while setExpanded and onExpansionToggled set the arrow icon, its
 * rotation and the title colour.
 */
package com.dormevo.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.dormevo.R;
import com.dormevo.data.model.Question;
import com.dormevo.utils.TextLinkUtil;

public class QuestionViewHolder extends ParentViewHolder {
    private static final String CUSTOMER_EMAIL = "support@mall.example";
    private static final boolean HONEYCOMB_AND_ABOVE = true;
    private static final float INITIAL_POSITION = 0.0f;
    /**
     * Arrow angles in degrees: 0 when collapsed, 180 when expanded.
     */
    private static final float ROTATED_POSITION = 180f;
    private static final long DEFAULT_ROTATE_DURATION_MS = 200L;
    /**
     * A pivot of half the width and half the height makes the arrow spin about its centre.
     */
    private static final float PIVOT_VALUE = 0.5f;
    private TextView questionTitle;
    private ImageView imgActionFirst;
    private LinearLayout cvQuestionFirst,lnSomeQuestion;
    private TextView tvReportProblem;
    private RelativeLayout rlQuestion;

    private Context context;
    private View line;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        questionTitle = (TextView) itemView.findViewById(R.id.tvQuestionFirst);
        imgActionFirst = itemView.findViewById(R.id.imgActionFirst);
        cvQuestionFirst = itemView.findViewById(R.id.cvQuestionFirst);
        rlQuestion = itemView.findViewById(R.id.rlQuestion);
        tvReportProblem = itemView.findViewById(R.id.tvReportProblem);
        lnSomeQuestion = itemView.findViewById(R.id.lnSomeQuestion);
        line = itemView.findViewById(R.id.line);

        // Clicks are handled here, calling the library's expandView or collapseView depending on
        // the current state.
        itemView.setOnClickListener(view -> {
            if (isExpanded()) {
                collapseView();
            } else {
                expandView();
            }
        });
        context = itemView.getContext();
    }

    /**
     * Returning false keeps the library from adding its own item click toggling, leaving it to the
     * listener set in the constructor.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }



    public void setQuestion(Question question) {
        // The email link is reapplied on every bind because holders are recycled.
        setTermAndPrivacy();
        questionTitle.setText(question.getName());
        // Marker cases: bottom shows only the report link and divider; top shows the
        // question-group block and hides the question and divider; any other value shows the
        // question and divider. getItemNoQuestion must not be null, or equals throws.
        tvReportProblem.setVisibility(question.getItemNoQuestion().equals(context.getString(R.string.bottom)) ? View.VISIBLE : View.GONE);

        rlQuestion.setVisibility(question.getItemNoQuestion().equals(context.getString(R.string.top)) || question.getItemNoQuestion().equals(context.getString(R.string.bottom))
                ? View.GONE : View.VISIBLE);
        lnSomeQuestion.setVisibility(question.getItemNoQuestion().equals(context.getString(R.string.top)) ? View.VISIBLE : View.GONE);
        line.setVisibility(question.getItemNoQuestion().equals(context.getString(R.string.top)) ? View.GONE : View.VISIBLE);
    }

    private void setTermAndPrivacy() {
        try {
            String customerServiceText = context.getString(R.string.tv_faq_unable_to_find_what);
            // Only the last 26 characters of the resource text become clickable; with a
            // 40-character string that is characters 14 to 40. Any exception from the font lookup
            // or the link setup is caught, so binding continues without the link.
            TextLinkUtil.enableTextClick(ResourcesCompat.getFont(context, R.font.ikano_sans_light),
                    tvReportProblem,
                    v -> {
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                        // email.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", CUSTOMER_EMAIL, null));
                        context.startActivity(Intent.createChooser(emailIntent, ""));
                    }, customerServiceText, customerServiceText.length() - 26, customerServiceText.length(), false);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if (expanded) {
            // Expanded state shows the arrow at 180 degrees with the minus icon and the primary
            // title colour; collapsed state resets to 0 degrees, the plus icon and the normal
            // title colour.
            imgActionFirst.setRotation(ROTATED_POSITION);
            questionTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            imgActionFirst.setBackgroundResource(R.drawable.ic_sub);
        } else {
            imgActionFirst.setRotation(INITIAL_POSITION);
            questionTitle.setTextColor(ContextCompat.getColor(context, R.color.textColor_VoucherTitle));
            imgActionFirst.setBackgroundResource(R.drawable.ic_add);
        }

    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        // The animation runs from 180 to 0 degrees whichever way the row toggles, and setFillAfter
        // keeps the arrow on its final frame after the 200 ms run.
        RotateAnimation rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                INITIAL_POSITION,
                RotateAnimation.RELATIVE_TO_SELF, PIVOT_VALUE,
                RotateAnimation.RELATIVE_TO_SELF, PIVOT_VALUE);

        rotateAnimation.setDuration(DEFAULT_ROTATE_DURATION_MS);
        rotateAnimation.setFillAfter(true);
        imgActionFirst.startAnimation(rotateAnimation);
    }
}
