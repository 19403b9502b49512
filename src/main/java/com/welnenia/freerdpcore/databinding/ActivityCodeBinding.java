/*
 * Binds the code entry screen, whose root is a ScrollView, to typed fields for two buttons, a
 * checkbox, seven text inputs and a list view. Both inflate overloads delegate to bind. bind
 * resolves each child by ID in a fixed order and either returns a fully populated binding or
 * throws, naming the first view that was not found. Every public field is therefore non-null once
 * construction succeeds.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.welnenia.freerdpcore.R;

public final class ActivityCodeBinding implements ViewBinding {
    public final Button btnEnter;
    public final Button btnGetcode;
    public final CheckBox cbPassword;
    public final EditText edtCode;
    public final EditText edtOrgn;
    public final EditText edtPhoneNumber;
    public final EditText extPassword;
    public final EditText extUsername;
    public final ListView idTree;
    public final EditText innerPassword;
    public final EditText innerUsername;
    private final ScrollView rootView;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private ActivityCodeBinding(ScrollView rootView, Button btnEnter, Button btnGetcode, CheckBox cbPassword, EditText edtCode, EditText edtOrgn, EditText edtPhoneNumber, EditText extPassword, EditText extUsername, ListView idTree, EditText innerPassword, EditText innerUsername) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnGetcode = btnGetcode;
        this.cbPassword = cbPassword;
        this.edtCode = edtCode;
        this.edtOrgn = edtOrgn;
        this.edtPhoneNumber = edtPhoneNumber;
        this.extPassword = extPassword;
        this.extUsername = extUsername;
        this.idTree = idTree;
        this.innerPassword = innerPassword;
        this.innerUsername = innerUsername;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityCodeBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false yields a detached root with no layout parameters taken
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
        // and it makes the call return the inflated root itself rather than parent.
        View root = inflater.inflate(R.layout.activity_code, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCodeBinding bind(View rootView) {
        // id always holds the ID about to be looked up, so when a lookup fails, the code after the
        // nested checks reports exactly that view. Example: if btn_enter and btn_getcode are found
        // but cb_password is not, id is R.id.cb_password when the chain falls through.
        int id = R.id.btn_enter;
        Button btnEnter = rootView.findViewById(R.id.btn_enter);
        if (btnEnter != null) {
            id = R.id.btn_getcode;
            Button btnGetcode = rootView.findViewById(R.id.btn_getcode);
            if (btnGetcode != null) {
                id = R.id.cb_password;
                CheckBox cbPassword = rootView.findViewById(R.id.cb_password);
                if (cbPassword != null) {
                    id = R.id.edt_code;
                    EditText edtCode = rootView.findViewById(R.id.edt_code);
                    if (edtCode != null) {
                        id = R.id.edt_orgn;
                        EditText edtOrgn = rootView.findViewById(R.id.edt_orgn);
                        if (edtOrgn != null) {
                            id = R.id.edt_phoneNumber;
                            EditText edtPhoneNumber = rootView.findViewById(R.id.edt_phoneNumber);
                            if (edtPhoneNumber != null) {
                                id = R.id.ext_password;
                                EditText extPassword = rootView.findViewById(R.id.ext_password);
                                if (extPassword != null) {
                                    id = R.id.ext_username;
                                    EditText extUsername = rootView.findViewById(R.id.ext_username);
                                    if (extUsername != null) {
                                        id = R.id.id_tree;
                                        ListView idTree = rootView.findViewById(R.id.id_tree);
                                        if (idTree != null) {
                                            id = R.id.inner_password;
                                            EditText innerPassword = rootView.findViewById(R.id.inner_password);
                                            if (innerPassword != null) {
                                                id = R.id.inner_username;
                                                EditText innerUsername = rootView.findViewById(R.id.inner_username);
                                                if (innerUsername != null) {
                                                    // The cast assumes the layout's root is a
                                                    // ScrollView; a root of another type throws
                                                    // ClassCastException.
                                                    return new ActivityCodeBinding((ScrollView) rootView, btnEnter, btnGetcode, cbPassword, edtCode, edtOrgn, edtPhoneNumber, extPassword, extUsername, idTree, innerPassword, innerUsername);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
