// Stand-in for gturedi's StatefulLayout (shrunk names): the XML children are the content; a loading
// view and an error view are added here and shown in their place.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StatefulLayout extends LinearLayout {
    private final List<View> content = new ArrayList<>();
    private LinearLayout loading, error;
    private TextView loadingText, errorText;
    private Button retry;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) content.add(getChildAt(i));
        loading = addState(new ProgressBar(getContext()), loadingText = new TextView(getContext()));
        error = addState(errorText = new TextView(getContext()), retry = new Button(getContext()));
        retry.setText("Retry");
    }

    private LinearLayout addState(View first, View second) {
        LinearLayout state = new LinearLayout(getContext());
        state.setOrientation(VERTICAL);
        state.setGravity(Gravity.CENTER);
        state.addView(first);
        state.addView(second);
        state.setVisibility(GONE);
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return state;
    }

    private void show(View state) {
        for (View v : content) v.setVisibility(state == null ? VISIBLE : GONE);
        loading.setVisibility(state == loading ? VISIBLE : GONE);
        error.setVisibility(state == error ? VISIBLE : GONE);
    }

    /** showContent */
    public void b() {
        show(null);
    }

    /** showLoading(message) */
    public void b(int stringRes) {
        loadingText.setText(stringRes);
        loadingText.setVisibility(VISIBLE);
        show(loading);
    }

    /** showLoading() */
    public void c() {
        loadingText.setVisibility(GONE);
        show(loading);
    }

    /** showError(message, retry) */
    public void a(int stringRes, OnClickListener onRetry) {
        errorText.setText(stringRes);
        retry.setVisibility(onRetry != null ? VISIBLE : GONE);
        retry.setOnClickListener(onRetry);
        show(error);
    }
}
