/*
 * Binds the fragment_vip_register layout, a ConstraintLayout root holding thirty-six typed child
 * views: six EditTexts, eighteen TextViews, two ImageViews, four LinearLayouts, four
 * RelativeLayouts, a NestedScrollView and a PhoneAreaCodeTextView. inflate turns the layout into
 * views without attaching them, adds the root to a parent when asked, and passes it to bind. bind
 * looks the children up one at a time in a fixed order, and each lookup runs only if the one
 * before it succeeded. The object is built only when every lookup succeeds; the first missing id
 * ends the chain with a NullPointerException naming that id, so a built instance exposes no null
 * field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class FragmentVipRegisterBinding implements ViewBinding {
    @NonNull
    public final TextView birdTipTv;
    @NonNull
    public final TextView birdayTextView;
    /**
     * One of two ImageViews, with girlIv. It is found before boyLinearL, so if both are missing
     * the error names boyIv alone.
     */
    @NonNull
    public final ImageView boyIv;
    @NonNull
    public final LinearLayout boyLinearL;
    @NonNull
    public final TextView cancelTextview;
    /**
     * One of six EditText fields. bind assigns the lookup to an EditText local, so the element
     * with this id must be an EditText or a subclass, or that assignment throws
     * ClassCastException.
     */
    @NonNull
    public final EditText cardNoEditText;
    @NonNull
    public final TextView cardNoTipTv;
    @NonNull
    public final TextView compwdTipTv;
    /**
     * A LinearLayout like boyLinearL, defineFieldLl and girlLinearL. Children inside it still get
     * their own fields, because every lookup in bind searches from the root, not from this
     * container.
     */
    @NonNull
    public final LinearLayout contentLl;
    @NonNull
    public final EditText cpwdEditText;
    @NonNull
    public final LinearLayout defineFieldLl;
    @NonNull
    public final EditText experienceEt;
    @NonNull
    public final TextView experienceTv;
    @NonNull
    public final ImageView girlIv;
    @NonNull
    public final LinearLayout girlLinearL;
    @NonNull
    public final RelativeLayout labelRl;
    /**
     * Typed as a RelativeLayout, like labelRl, promoterRl and title. If the layout element with
     * this id changes class, the type here, in the constructor and in bind must all change
     * together.
     */
    @NonNull
    public final RelativeLayout levelLl;
    @NonNull
    public final TextView levelTitleTv;
    @NonNull
    public final TextView levelTv;
    @NonNull
    public final TextView markTitleTv;
    @NonNull
    public final TextView markTv;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final TextView nameTipTv;
    /**
     * The androidx NestedScrollView class, not the platform ScrollView. A plain ScrollView with
     * this id would fail the typed assignment in bind.
     */
    @NonNull
    public final NestedScrollView nestedScrollView2;
    /**
     * Uses the app's own view class from com.talvatia.pay.ui.views. bind looks it up as that exact
     * type, only after nestedScrollView2 has been found.
     */
    @NonNull
    public final PhoneAreaCodeTextView phoneAreaView;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final TextView phoneTipTv;
    @NonNull
    public final RelativeLayout promoterRl;
    @NonNull
    public final TextView promoterTitleTv;
    @NonNull
    public final TextView promoterTv;
    @NonNull
    public final EditText pwdEditText;
    @NonNull
    public final TextView sexTipTv;
    @NonNull
    public final TextView subitTextView;
    /**
     * Holds a RelativeLayout, not a text view. titleCenterTv is found by its own id from the root,
     * not through this container.
     */
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView titleCenterTv;
    @NonNull
    public final TextView zfpwdTipTv;
    /**
     * Private and exposed only through getRoot. It is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The argument order must match the call in bind exactly. Many neighbouring parameters share a
     * type, such as the eighteen TextViews, so swapping two still compiles but quietly stores each
     * view in the other's field.
     */
    private FragmentVipRegisterBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView birdTipTv, @NonNull TextView birdayTextView,
                                       @NonNull ImageView boyIv, @NonNull LinearLayout boyLinearL,
                                       @NonNull TextView cancelTextview, @NonNull EditText cardNoEditText,
                                       @NonNull TextView cardNoTipTv, @NonNull TextView compwdTipTv,
                                       @NonNull LinearLayout contentLl, @NonNull EditText cpwdEditText,
                                       @NonNull LinearLayout defineFieldLl, @NonNull EditText experienceEt,
                                       @NonNull TextView experienceTv, @NonNull ImageView girlIv,
                                       @NonNull LinearLayout girlLinearL, @NonNull RelativeLayout labelRl,
                                       @NonNull RelativeLayout levelLl, @NonNull TextView levelTitleTv,
                                       @NonNull TextView levelTv, @NonNull TextView markTitleTv,
                                       @NonNull TextView markTv, @NonNull EditText nameEditText,
                                       @NonNull TextView nameTipTv, @NonNull NestedScrollView nestedScrollView2,
                                       @NonNull PhoneAreaCodeTextView phoneAreaView, @NonNull EditText phoneEditText,
                                       @NonNull TextView phoneTipTv, @NonNull RelativeLayout promoterRl,
                                       @NonNull TextView promoterTitleTv, @NonNull TextView promoterTv,
                                       @NonNull EditText pwdEditText, @NonNull TextView sexTipTv,
                                       @NonNull TextView subitTextView, @NonNull RelativeLayout title,
                                       @NonNull TextView titleCenterTv, @NonNull TextView zfpwdTipTv) {
        this.rootView = rootView;
        this.birdTipTv = birdTipTv;
        this.birdayTextView = birdayTextView;
        this.boyIv = boyIv;
        this.boyLinearL = boyLinearL;
        this.cancelTextview = cancelTextview;
        this.cardNoEditText = cardNoEditText;
        this.cardNoTipTv = cardNoTipTv;
        this.compwdTipTv = compwdTipTv;
        this.contentLl = contentLl;
        this.cpwdEditText = cpwdEditText;
        this.defineFieldLl = defineFieldLl;
        this.experienceEt = experienceEt;
        this.experienceTv = experienceTv;
        this.girlIv = girlIv;
        this.girlLinearL = girlLinearL;
        this.labelRl = labelRl;
        this.levelLl = levelLl;
        this.levelTitleTv = levelTitleTv;
        this.levelTv = levelTv;
        this.markTitleTv = markTitleTv;
        this.markTv = markTv;
        this.nameEditText = nameEditText;
        this.nameTipTv = nameTipTv;
        this.nestedScrollView2 = nestedScrollView2;
        this.phoneAreaView = phoneAreaView;
        this.phoneEditText = phoneEditText;
        this.phoneTipTv = phoneTipTv;
        this.promoterRl = promoterRl;
        this.promoterTitleTv = promoterTitleTv;
        this.promoterTv = promoterTv;
        this.pwdEditText = pwdEditText;
        this.sexTipTv = sexTipTv;
        this.subitTextView = subitTextView;
        this.title = title;
        this.titleCenterTv = titleCenterTv;
        this.zfpwdTipTv = zfpwdTipTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout itself, narrowing ViewBinding's View return type so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentVipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. With no ViewGroup to build
        // layout params from, the returned root has no params from a parent until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // The attach flag is always false here, so the inflater returns the layout's own root
        // rather than the parent. Attachment happens through addView below instead, which keeps
        // the value passed to bind the layout root in both cases.
        root = inflater.inflate(R.layout.fragment_vip_register, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same subtree whether or not the root was just attached, because its
        // lookups start from the root and never from the parent.
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static FragmentVipRegisterBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is overwritten before each findViewById, so
        // when a check fails it still names the missing view, for the message at the end.
        int viewId;
        // The lookup order follows the field order, and only the first missing id is ever
        // reported. A layout missing both birdTipTv and zfpwdTipTv gives an error for birdTipTv
        // alone.
        viewId = R.id.birdTipTv;
        // findViewById searches rootView and all of its descendants, so a view nested deep inside
        // contentLl or nestedScrollView2 is still found from the root.
        TextView birdTipTv = rootView.findViewById(viewId);
        if (birdTipTv != null) {
            viewId = R.id.birdayTextView;
            TextView birdayTextView = rootView.findViewById(viewId);
            if (birdayTextView != null) {
                viewId = R.id.boyIv;
                ImageView boyIv = rootView.findViewById(viewId);
                if (boyIv != null) {
                    viewId = R.id.boyLinearL;
                    LinearLayout boyLinearL = rootView.findViewById(viewId);
                    if (boyLinearL != null) {
                        viewId = R.id.cancelTextview;
                        TextView cancelTextview = rootView.findViewById(viewId);
                        if (cancelTextview != null) {
                            // A view with this id that is not an EditText, such as a plain
                            // TextView, is non-null but fails the implicit cast. That throws
                            // ClassCastException here, not the NullPointerException at the end.
                            viewId = R.id.cardNoEditText;
                            EditText cardNoEditText = rootView.findViewById(viewId);
                            if (cardNoEditText != null) {
                                viewId = R.id.cardNoTipTv;
                                TextView cardNoTipTv = rootView.findViewById(viewId);
                                if (cardNoTipTv != null) {
                                    viewId = R.id.compwdTipTv;
                                    TextView compwdTipTv = rootView.findViewById(viewId);
                                    if (compwdTipTv != null) {
                                        viewId = R.id.contentLl;
                                        LinearLayout contentLl = rootView.findViewById(viewId);
                                        if (contentLl != null) {
                                            viewId = R.id.cpwdEditText;
                                            EditText cpwdEditText = rootView.findViewById(viewId);
                                            if (cpwdEditText != null) {
                                                // Each step sits inside every check before it.
                                                // Adding a view means a new nested level here, plus
                                                // a constructor parameter and a field in matching
                                                // positions.
                                                viewId = R.id.defineFieldLl;
                                                LinearLayout defineFieldLl = rootView.findViewById(viewId);
                                                if (defineFieldLl != null) {
                                                    viewId = R.id.experienceEt;
                                                    EditText experienceEt = rootView.findViewById(viewId);
                                                    if (experienceEt != null) {
                                                        viewId = R.id.experienceTv;
                                                        TextView experienceTv = rootView.findViewById(viewId);
                                                        if (experienceTv != null) {
                                                            viewId = R.id.girlIv;
                                                            ImageView girlIv = rootView.findViewById(viewId);
                                                            if (girlIv != null) {
                                                                // Reached only after girlIv succeeded. With the
                                                                // twenty-first check done, a miss here reports
                                                                // girlLinearL, whatever is still missing further
                                                                // down.
                                                                viewId = R.id.girlLinearL;
                                                                LinearLayout girlLinearL = rootView.findViewById(viewId);
                                                                if (girlLinearL != null) {
                                                                    viewId = R.id.labelRl;
                                                                    RelativeLayout labelRl = rootView.findViewById(viewId);
                                                                    if (labelRl != null) {
                                                                        viewId = R.id.levelLl;
                                                                        RelativeLayout levelLl = rootView.findViewById(viewId);
                                                                        if (levelLl != null) {
                                                                            viewId = R.id.levelTitleTv;
                                                                            TextView levelTitleTv = rootView.findViewById(viewId);
                                                                            if (levelTitleTv != null) {
                                                                                viewId = R.id.levelTv;
                                                                                TextView levelTv = rootView.findViewById(viewId);
                                                                                if (levelTv != null) {
                                                                                    viewId = R.id.markTitleTv;
                                                                                    TextView markTitleTv = rootView.findViewById(viewId);
                                                                                    if (markTitleTv != null) {
                                                                                        viewId = R.id.markTv;
                                                                                        TextView markTv = rootView.findViewById(viewId);
                                                                                        if (markTv != null) {
                                                                                            // The EditText lookups are spread through the chain
                                                                                            // in alphabetical field order, not grouped by type,
                                                                                            // so the six of them are checked at different
                                                                                            // depths.
                                                                                            viewId = R.id.nameEditText;
                                                                                            EditText nameEditText = rootView.findViewById(viewId);
                                                                                            if (nameEditText != null) {
                                                                                                viewId = R.id.nameTipTv;
                                                                                                TextView nameTipTv = rootView.findViewById(viewId);
                                                                                                if (nameTipTv != null) {
                                                                                                    // Looked up with the androidx NestedScrollView type.
                                                                                                    // A different scrolling class under this id throws
                                                                                                    // ClassCastException at this assignment.
                                                                                                    viewId = R.id.nestedScrollView2;
                                                                                                    NestedScrollView nestedScrollView2 = rootView.findViewById(viewId);
                                                                                                    if (nestedScrollView2 != null) {
                                                                                                        // Assigned to the app's PhoneAreaCodeTextView type,
                                                                                                        // so any other view class with this id throws
                                                                                                        // ClassCastException at this step.
                                                                                                        viewId = R.id.phoneAreaView;
                                                                                                        PhoneAreaCodeTextView phoneAreaView = rootView.findViewById(viewId);
                                                                                                        if (phoneAreaView != null) {
                                                                                                            viewId = R.id.phoneEditText;
                                                                                                            EditText phoneEditText = rootView.findViewById(viewId);
                                                                                                            if (phoneEditText != null) {
                                                                                                                viewId = R.id.phoneTipTv;
                                                                                                                TextView phoneTipTv = rootView.findViewById(viewId);
                                                                                                                if (phoneTipTv != null) {
                                                                                                                    viewId = R.id.promoterRl;
                                                                                                                    RelativeLayout promoterRl = rootView.findViewById(viewId);
                                                                                                                    if (promoterRl != null) {
                                                                                                                        viewId = R.id.promoterTitleTv;
                                                                                                                        TextView promoterTitleTv = rootView.findViewById(viewId);
                                                                                                                        if (promoterTitleTv != null) {
                                                                                                                            viewId = R.id.promoterTv;
                                                                                                                            TextView promoterTv = rootView.findViewById(viewId);
                                                                                                                            if (promoterTv != null) {
                                                                                                                                // The password-related EditTexts, cpwdEditText and
                                                                                                                                // pwdEditText, are looked up at separate points in
                                                                                                                                // the chain, and each must exist on its own.
                                                                                                                                viewId = R.id.pwdEditText;
                                                                                                                                EditText pwdEditText = rootView.findViewById(viewId);
                                                                                                                                if (pwdEditText != null) {
                                                                                                                                    viewId = R.id.sexTipTv;
                                                                                                                                    TextView sexTipTv = rootView.findViewById(viewId);
                                                                                                                                    if (sexTipTv != null) {
                                                                                                                                        viewId = R.id.subitTextView;
                                                                                                                                        TextView subitTextView = rootView.findViewById(viewId);
                                                                                                                                        if (subitTextView != null) {
                                                                                                                                            viewId = R.id.title;
                                                                                                                                            RelativeLayout title = rootView.findViewById(viewId);
                                                                                                                                            if (title != null) {
                                                                                                                                                viewId = R.id.titleCenterTv;
                                                                                                                                                TextView titleCenterTv = rootView.findViewById(viewId);
                                                                                                                                                if (titleCenterTv != null) {
                                                                                                                                                    // The last lookup. Only when zfpwdTipTv is found
                                                                                                                                                    // does control reach the constructor; otherwise
                                                                                                                                                    // every enclosing if falls through to the throw.
                                                                                                                                                    viewId = R.id.zfpwdTipTv;
                                                                                                                                                    TextView zfpwdTipTv = rootView.findViewById(viewId);
                                                                                                                                                    if (zfpwdTipTv != null) {
                                                                                                                                                        // The root is not cast until this point, so a
                                                                                                                                                        // non-ConstraintLayout root fails only after all
                                                                                                                                                        // thirty-six lookups have succeeded.
                                                                                                                                                        return new FragmentVipRegisterBinding((ConstraintLayout) rootView, birdTipTv,
                                                                                                                                                                birdayTextView, boyIv, boyLinearL, cancelTextview, cardNoEditText, cardNoTipTv,
                                                                                                                                                                compwdTipTv, contentLl, cpwdEditText, defineFieldLl, experienceEt,
                                                                                                                                                                experienceTv, girlIv, girlLinearL, labelRl, levelLl, levelTitleTv, levelTv,
                                                                                                                                                                markTitleTv, markTv, nameEditText, nameTipTv, nestedScrollView2, phoneAreaView,
                                                                                                                                                                phoneEditText, phoneTipTv, promoterRl, promoterTitleTv, promoterTv, pwdEditText,
                                                                                                                                                                sexTipTv, subitTextView, title, titleCenterTv, zfpwdTipTv);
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
                }
            }
        }
        // Reached from any failed check. Example: if sexTipTv is absent, viewId was last set to
        // R.id.sexTipTv, getResourceName returns a name of the form package:id/sexTipTv, and the
        // message is the fixed prefix followed by that name.
        String resourceName = rootView.getResources().getResourceName(viewId);
        // Thrown while the binding is being created, so a missing view shows up when inflate or
        // bind is called, not later when a field is first read.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
