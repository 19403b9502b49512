/*
 * Binds a dialog layout rooted in a LinearLayout to its two buttons, a nested LinearLayout, and
 * title and content text views. Creating one goes through inflate or straight through bind. bind
 * checks five children in the order btn_agree, btn_disagree, ll_btn_bottom, tv_content, tv_title
 * and stops at the first absent one, so callers can use every field without null checks.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;

public final class DialogPrivacyShowBinding implements ViewBinding {
    public final Button btnAgree;
    public final Button btnDisagree;
    public final LinearLayout llBtnBottom;
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvTitle;

    private DialogPrivacyShowBinding(LinearLayout rootView, Button btnAgree, Button btnDisagree, LinearLayout llBtnBottom, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.llBtnBottom = llBtnBottom;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPrivacyShowBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from a parent and is not attached;
        // the three-argument form is needed when the container is known.
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPrivacyShowBinding bind(View rootView) {
        // Each nested check moves id forward before its lookup; if every view but tv_title is
        // found, id is R.id.tv_title at the fall-through, and the thrown message names that
        // resource.
        int id = R.id.btn_agree;
        Button btnAgree = rootView.findViewById(R.id.btn_agree);
        if (btnAgree != null) {
            id = R.id.btn_disagree;
            Button btnDisagree = rootView.findViewById(R.id.btn_disagree);
            if (btnDisagree != null) {
                id = R.id.ll_btn_bottom;
                LinearLayout llBtnBottom = rootView.findViewById(R.id.ll_btn_bottom);
                if (llBtnBottom != null) {
                    id = R.id.tv_content;
                    TextView tvContent = rootView.findViewById(R.id.tv_content);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogPrivacyShowBinding((LinearLayout) rootView, btnAgree, btnDisagree, llBtnBottom, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        // Any lookup failure lands here, since the only branch that returns is the one where all
        // five views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
