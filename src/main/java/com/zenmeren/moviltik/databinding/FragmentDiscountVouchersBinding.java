/*
 * Wraps the inflated voucher layout so that its views can be reached through typed final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind looks up
 * each required child by id in a fixed order. It builds an instance only once every lookup has
 * succeeded, so a constructed binding never holds a missing view; otherwise it throws and names
 * the absent resource id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentDiscountVouchersBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout; getRoot hands it out with that concrete type
     * instead of the plain View of the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flFrgmDiscountVouchers;

    @NonNull
    public final ImageView imgFrgmDiscountVouchersEmptyLineArrow;

    @NonNull
    public final AppCompatImageView imgFrgmDiscountVouchersEmptyPercentage;

    @NonNull
    public final RecyclerView rvFrgmDiscountVouchers;

    @NonNull
    public final SwipeRefreshLayout srlFrgmDiscountVouchers;

    @NonNull
    public final I18nTextView tvFrgmDiscountVouchersAdd;

    @NonNull
    public final I18nTextView tvFrgmDiscountVouchersEmptyTxt1;

    @NonNull
    public final I18nTextView tvFrgmDiscountVouchersEmptyTxt2;

    @NonNull
    public final View vFrgmDiscountVouchersEmptyLine;

    /**
     * Private so that instances come only from bind, which has already found every argument in the
     * tree; the constructor stores the references without further checks.
     */
    private FragmentDiscountVouchersBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flFrgmDiscountVouchers,
            @NonNull ImageView imgFrgmDiscountVouchersEmptyLineArrow,
            @NonNull AppCompatImageView imgFrgmDiscountVouchersEmptyPercentage,
            @NonNull RecyclerView rvFrgmDiscountVouchers,
            @NonNull SwipeRefreshLayout srlFrgmDiscountVouchers,
            @NonNull I18nTextView tvFrgmDiscountVouchersAdd,
            @NonNull I18nTextView tvFrgmDiscountVouchersEmptyTxt1,
            @NonNull I18nTextView tvFrgmDiscountVouchersEmptyTxt2,
            @NonNull View vFrgmDiscountVouchersEmptyLine) {
        this.rootView = rootView;
        this.flFrgmDiscountVouchers = flFrgmDiscountVouchers;
        this.imgFrgmDiscountVouchersEmptyLineArrow = imgFrgmDiscountVouchersEmptyLineArrow;
        this.imgFrgmDiscountVouchersEmptyPercentage = imgFrgmDiscountVouchersEmptyPercentage;
        this.rvFrgmDiscountVouchers = rvFrgmDiscountVouchers;
        this.srlFrgmDiscountVouchers = srlFrgmDiscountVouchers;
        this.tvFrgmDiscountVouchersAdd = tvFrgmDiscountVouchersAdd;
        this.tvFrgmDiscountVouchersEmptyTxt1 = tvFrgmDiscountVouchersEmptyTxt1;
        this.tvFrgmDiscountVouchersEmptyTxt2 = tvFrgmDiscountVouchersEmptyTxt2;
        this.vFrgmDiscountVouchersEmptyLine = vFrgmDiscountVouchersEmptyLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Behaves as the three-argument form with no parent and attachToParent false, so the root is
     * left detached and gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentDiscountVouchersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscountVouchersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent is still passed so that the
        // inflater can build layout parameters suited to it, and attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_discount_vouchers, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks one of the nine required ids fails here with an exception rather
        // than later in use.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, since it is cast to ConstraintLayout at the end,
     * though only after all nine lookups succeed.
     */
    @NonNull
    public static FragmentDiscountVouchersBinding bind(@NonNull View rootView) {
        // id holds the first required view that is not found, for the error message.
        int id;
        // A break leaves this labelled block and skips the return, so control reaches the throw
        // below only when a lookup came back null.
        missingId: {
            // Each step stores the id before searching so that, on a break, id already names the
            // view that was absent.
            id = R.id.fl_frgm_discount_vouchers;
            FrameLayout flFrgmDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
            if (flFrgmDiscountVouchers == null) {
                break missingId;
            }

            id = R.id.img_frgm_discount_vouchers_empty_line_arrow;
            ImageView imgFrgmDiscountVouchersEmptyLineArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgFrgmDiscountVouchersEmptyLineArrow == null) {
                break missingId;
            }

            id = R.id.img_frgm_discount_vouchers_empty_percentage;
            AppCompatImageView imgFrgmDiscountVouchersEmptyPercentage = ViewBindings.findChildViewById(rootView, id);
            if (imgFrgmDiscountVouchersEmptyPercentage == null) {
                break missingId;
            }

            id = R.id.rv_frgm_discount_vouchers;
            RecyclerView rvFrgmDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
            if (rvFrgmDiscountVouchers == null) {
                break missingId;
            }

            id = R.id.srl_frgm_discount_vouchers;
            SwipeRefreshLayout srlFrgmDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
            if (srlFrgmDiscountVouchers == null) {
                break missingId;
            }

            id = R.id.tv_frgm_discount_vouchers_add;
            I18nTextView tvFrgmDiscountVouchersAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvFrgmDiscountVouchersAdd == null) {
                break missingId;
            }

            id = R.id.tv_frgm_discount_vouchers_empty_txt1;
            I18nTextView tvFrgmDiscountVouchersEmptyTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFrgmDiscountVouchersEmptyTxt1 == null) {
                break missingId;
            }

            id = R.id.tv_frgm_discount_vouchers_empty_txt2;
            I18nTextView tvFrgmDiscountVouchersEmptyTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFrgmDiscountVouchersEmptyTxt2 == null) {
                break missingId;
            }

            id = R.id.v_frgm_discount_vouchers_empty_line;
            View vFrgmDiscountVouchersEmptyLine = ViewBindings.findChildViewById(rootView, id);
            if (vFrgmDiscountVouchersEmptyLine == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; the arguments follow the
            // constructor's parameter order exactly.
            return new FragmentDiscountVouchersBinding((ConstraintLayout) rootView, flFrgmDiscountVouchers,
                    imgFrgmDiscountVouchersEmptyLineArrow, imgFrgmDiscountVouchersEmptyPercentage,
                    rvFrgmDiscountVouchers, srlFrgmDiscountVouchers, tvFrgmDiscountVouchersAdd,
                    tvFrgmDiscountVouchersEmptyTxt1, tvFrgmDiscountVouchersEmptyTxt2, vFrgmDiscountVouchersEmptyLine);
        }
        // getResourceName turns the numeric id into its full name; for example, a missing arrow
        // image gives com.zenmeren.moviltik:id/img_frgm_discount_vouchers_empty_line_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is reported, because no later lookup runs once a break happens.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
