/*
 * Renders one FAQ answer row: the stored text has its backslashes removed, is parsed as legacy
 * HTML, gets the primary link colour, and is then scanned so plain web addresses, emails and phone
 * numbers become tappable too.
 */
package com.dormevo.ui.menu;

import android.content.Context;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.text.util.LinkifyCompat;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.dormevo.R;
import com.dormevo.data.model.Answers;

public class AnswerViewHolder  extends ChildViewHolder {
    TextView answer;
    Context context;

    public AnswerViewHolder(Context context,View itemView) {
        super(itemView);
        this.context = context;
        answer = itemView.findViewById(R.id.tvAnswerFirst);
    }

    public void setAnswer(Answers answers) {
        // Backslashes are stripped before HTML parsing, so a value such as <a href=\"x\"> reaches
        // the parser as <a href="x">.
        String res = answers.getValue().replace("\\","");
        answer.setText(HtmlCompat.fromHtml(res, HtmlCompat.FROM_HTML_MODE_LEGACY));
        answer.setLinkTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        Log.d("faq", res);
        // Runs after setText so Linkify scans the already-parsed text; Linkify.ALL adds web, email
        // and phone patterns on top of any links the HTML produced.
        LinkifyCompat.addLinks(answer, Linkify.ALL);
    }
}
