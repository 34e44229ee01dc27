/*
 * Binds a list of questions, each carrying its answers, into an expandable list. The
 * expandable-list library calls the create methods to inflate a group row or a child row and the
 * bind methods to fill them. Each question row is handed to QuestionViewHolder and each answer row
 * to AnswerViewHolder.
 */
package com.dormevo.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.dormevo.R;
import com.dormevo.data.model.Answers;
import com.dormevo.data.model.Question;

import java.util.List;

public class FAQAdapter extends ExpandableRecyclerAdapter<Question, Answers, QuestionViewHolder, AnswerViewHolder> {
    private LayoutInflater mInflater;
    public Context context;

    /**
     * The context is kept because every answer holder needs it to resolve its link colour; the
     * inflater is built once from it and reused for both row kinds.
     */
    public FAQAdapter(Context context, List<Question> parentItemList) {
        super(parentItemList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public QuestionViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Passing false for attachToRoot lets the list attach the row itself while still using the
        // parent's layout params.
        View question = mInflater.inflate(R.layout.faq_item_group, parentViewGroup, false);
        return new QuestionViewHolder(question);
    }

    @Override
    public AnswerViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View answers = mInflater.inflate(R.layout.faq_item_child, childViewGroup, false);
        return new AnswerViewHolder(context, answers);
    }

    @Override
    public void onBindParentViewHolder(QuestionViewHolder parentViewHolder, int parentPosition, Question parent) {
        parentViewHolder.setQuestion(parent);
    }

    @Override
    public void onBindChildViewHolder(AnswerViewHolder childViewHolder, int parentPosition, int childPosition, Answers child) {
        childViewHolder.setAnswer(child);
    }
}
