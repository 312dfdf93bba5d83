/*
 * Modal dialog that lists permission groups and lets the user grant them, decline, or close the
 * dialog. newInstance packs the PermissionItem list and an inner flag into the arguments.
 * onCreateView unpacks them and inflates the layout, onStart sizes the window, and onViewCreated
 * binds the list, builds the privacy and agreement links and wires up the three controls. Granting
 * flattens every group's permission names into one array and hands it, with the groupItem
 * callback, to the hosting BaseActivity before dismissing. In inner mode the links are hidden and
 * declining only dismisses; otherwise declining finishes all activities and exits the process.
 */
package com.dorratia.cn3.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.ResultListener;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.AppConfig;
import com.dorratia.cn3.bean.PermissionItem;
import com.dorratia.cn3.ui.activity.WebDetailActivity;
import com.dorratia.cn3.ui.adapter.PermissionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestDialog extends DialogFragment {

    private View rootView;
    private TextView titleText;
    private TextView descTitleText;
    private RecyclerView permissionList;
    private TextView linksText;
    private ImageView closeIcon;
    private TextView grantButton;
    private TextView disagreeButton;
    private PermissionAdapter adapter;
    private List<PermissionItem> permissions;
    /**
     * When true, the links line is hidden, the grant button shows ensure_and_granted, and
     * declining only dismisses instead of exiting.
     */
    private boolean innerMode;
    private PermissionActionListener listener;
    /**
     * Callback passed on to checkAndRequestPermissions when the user grants. It stays null unless
     * setGroupItem is called.
     */
    private ResultListener groupItem;

    /**
     * Arguments keep the list and mode across fragment recreation. Making the dialog
     * non-cancelable stops the back key from dismissing it.
     */
    public static PermissionRequestDialog newInstance(ArrayList<PermissionItem> pis, boolean inner) {
        PermissionRequestDialog dialog = new PermissionRequestDialog();
        Bundle bd = new Bundle();
        bd.putParcelableArrayList("permissions", pis);
        bd.putBoolean("inner", inner);
        dialog.setArguments(bd);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Flattens each item's permission names into one array in list order. For example, two items
     * with two names and one name give a three-element array. Duplicates are kept.
     */
    private void grantPermissions(ResultListener item) {
        List<String> permissionNameList = new ArrayList<>();
        // With a null or empty list no request is made, but the dialog is still dismissed below.
        if (permissions != null && permissions.size() > 0) {
            for (PermissionItem it : permissions) {
                permissionNameList.addAll(it.getPermissionList());
            }
            String[] permi = new String[permissionNameList.size()];
            for (int i = 0; i < permissionNameList.size(); i++) {
                permi[i] = permissionNameList.get(i);
            }
            // The request is made only when the host is a BaseActivity. Any other host gets no
            // request.
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).checkAndRequestPermissions(permi, item);
            }
        }
        getDialog().dismiss();
    }

    public void setGroupItem(ResultListener groupItem) {
        this.groupItem = groupItem;
    }

    /**
     * Both setters are read at click time, so they must be called before the user taps. They are
     * plain fields, not arguments, so a recreated fragment starts with both null.
     */
    public void setListener(PermissionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a Holo alert theme below Lollipop and the Material alert theme from Lollipop on.
        int dialogStyle = android.R.style.Holo_Light_ButtonBar_AlertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogStyle = android.R.style.Theme_Material_Dialog_Alert;
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, dialogStyle);
        // Cancel is also disabled on the live dialog and outside taps are ignored, so only the
        // dialog's own controls close it.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (null != getDialog() && getDialog().getWindow() != null) {
            // Removes the title bar. requestFeature has to run before the window's content is set.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Without arguments, permissions stays null and innerMode stays false, which later hides
        // the description title.
        if (getArguments() != null) {
            permissions = getArguments().getParcelableArrayList("permissions");
            innerMode = getArguments().getBoolean("inner");
        }
        rootView = inflater.inflate(R.layout.permission_request_dialog, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            // The width is 90% of the screen width, so 1080 px gives 972 px. The height wraps the
            // content.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(lp);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the same list that grantPermissions flattens, so the rows shown match
        // the permissions requested.
        adapter = new PermissionAdapter(permissions);
        titleText = rootView.findViewById(R.id.dialog_title);
        linksText = rootView.findViewById(R.id.dialog_links);
        closeIcon = rootView.findViewById(R.id.close_dialog);
        disagreeButton = rootView.findViewById(R.id.disagree_exit);
        descTitleText = rootView.findViewById(R.id.permission_desc_title);
        grantButton = rootView.findViewById(R.id.grant_permissions);
        permissionList = rootView.findViewById(R.id.permission_list);
        permissionList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        permissionList.setAdapter(adapter);

        titleText.setText(requireContext().getResources().getString(com.qq.e.R.string.app_name));
        // Builds the links text from five string parts and records where parts two and four start
        // and end, so only those two get click and colour spans.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(requireContext().getString(R.string.permission_part1));
        int privacyStart = spannableStringBuilder.length();
        spannableStringBuilder.append(requireContext().getString(R.string.permission_part2));
        int privacyEnd = spannableStringBuilder.length();
        spannableStringBuilder.append(requireContext().getString(R.string.permission_part3));
        int agreementStart = spannableStringBuilder.length();
        spannableStringBuilder.append(requireContext().getString(R.string.permission_part4));
        int agreementEnd = spannableStringBuilder.length();
        spannableStringBuilder.append(requireContext().getString(R.string.permission_part5));
        // Opens the privacy page in WebDetailActivity. The null check covers a tap that arrives
        // after the fragment has detached.
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getContext() != null) {
                    WebDetailActivity.start(getContext(), "隐私权限", AppConfig.privacyUrl);
                }
            }
        };
        ForegroundColorSpan privacyForeSpan = new ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.theme_color));
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getContext() != null) {
                    WebDetailActivity.start(getContext(), "用户协议", AppConfig.userAgreementUrl);
                }
            }
        };
        ForegroundColorSpan agreementForeSpan = new ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.theme_color));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of a link joins the span, but text
        // inserted at its end does not.
        spannableStringBuilder.setSpan(privacyClick, privacyStart, privacyEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyForeSpan, privacyStart, privacyEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(agreementClick, agreementStart, agreementEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(agreementForeSpan, agreementStart, agreementEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        linksText.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        linksText.setMovementMethod(LinkMovementMethod.getInstance());
        if (innerMode) {
            linksText.setVisibility(View.GONE);
            grantButton.setText(R.string.ensure_and_granted);
        }
        // The description heading shows only when there is at least one permission group.
        if (permissions == null || permissions.isEmpty()) {
            descTitleText.setVisibility(View.GONE);
        } else {
            descTitleText.setVisibility(View.VISIBLE);
        }
        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // onGrant receives true when there was nothing to request. It runs before the
                    // request and the dismissal.
                    listener.onGrant(permissions == null || permissions.isEmpty());
                }
                grantPermissions(groupItem);
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside inner mode, declining closes every tracked activity and then ends the
                // process with status 0.
                dismiss();
                if (innerMode) {
                    return;
                }
                ActivityStack.finishAll();
                System.exit(0);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing calls onDismiss but requests nothing, unlike the grant button.
                if (listener != null) {
                    listener.onDismiss();
                }
                getDialog().dismiss();
            }
        });
    }

    /**
     * Callback for the grant and close controls. Declining never calls it.
     */
    public interface PermissionActionListener {
        void onGrant(boolean cancel);

        void onDismiss();
    }
}
