/*
 * The base for dialogs shown as fragments. It inflates a common dialog shell, puts the subclass's
 * content layout into the shell's container, and then binds the shell's image, title, cancel and
 * confirm views. Subclasses fill these through the setters: a text resource of 0, or an empty
 * text, hides the matching view. Tapping the dialog root or cancel requests dismissal, and confirm
 * does nothing unless a subclass overrides it.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.DisplayUtils;

public abstract class NDialogFragment extends NFragment implements NFragment.OnBackPressedListener {
    /**
     * The image, title and container ids come from the com.batch.android.R class, and the button
     * and layout ids from the app's R.
     */
    @BindView(com.batch.android.R.id.image) ImageView image;
    @BindView(com.batch.android.R.id.title) TextView title;
    @BindView(R.id.cancel_button) TextView cancelButton;
    @BindView(R.id.confirm_button) TextView confirmButton;

    protected View rootView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        super.onCreateView(inflater, parent, bundle);

        // attachToRoot is false because the fragment framework adds the returned view to parent
        // itself.
        rootView = inflater.inflate(R.layout.dialog_fragment, parent, false);

        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(com.batch.android.R.id.container);
        // Inflating with a root attaches the content inside the container, so the content's views
        // are in place before binding.
        LayoutInflater.from(getContext()).inflate(getContentLayoutId(), viewGroup);


        // Binding comes after the content is inflated, so a subclass's binding can also find the
        // views inside the content layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected abstract int getContentLayoutId();

    /**
     * res 0 or landscape orientation hides the image; otherwise the image is centre-cropped and
     * then its top corners are rounded by 2 dp, converted to pixels for the current screen.
     */
    protected final void loadImage(int res) {
        final jp.wasabeef.glide.transformations.RoundedCornersTransformation cropWithTopOffsetTransformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                DisplayUtils.dpToPxRounded(2, getContext()), 0,
                jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
        final com.bumptech.glide.load.resource.bitmap.CenterCrop crossFadeImage = new com.bumptech.glide.load.resource.bitmap.CenterCrop();

        if (res != 0 && !isLandscape()) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.getGlideComponent(getContext())
                    .asBitmap()
                    .load(res)
                    .transform(crossFadeImage, cropWithTopOffsetTransformation)
                    .into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    @OnClick protected void onDialogRootClick() {
        requestDismiss();
    }

    /**
     * A resource of 0 becomes a null title, which hides the title view.
     */
    protected final void setTitleRes(int title) {
        if (title != 0) {
            setTitle(getString(title));
        } else {
            setTitle((CharSequence) null);
        }
    }

    /**
     * An empty text only hides the view and a non-empty one only sets the text, so a view hidden
     * by an earlier empty call stays GONE.
     */
    protected final void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setText(title);
        }
    }

    /**
     * Same pattern as setTitleRes: 0 hides the cancel button.
     */
    protected final void setCancelTextRes(int cancelText) {
        if (cancelText != 0) {
            setCancelText(getString(cancelText));
        } else {
            setCancelText((CharSequence) null);
        }
    }

    protected final void setCancelText(CharSequence cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            this.cancelButton.setVisibility(View.GONE);
        } else {
            this.cancelButton.setText(cancelText);
        }
    }

    /**
     * Same pattern again: 0 hides the confirm button.
     */
    protected final void setConfirmTextRes(int confirmText) {
        if (confirmText != 0) {
            setConfirmText(getString(confirmText));
        } else {
            setConfirmText((CharSequence) null);
        }
    }

    protected final void setConfirmText(CharSequence confirmText) {
        if (TextUtils.isEmpty(confirmText)) {
            this.confirmButton.setVisibility(View.GONE);
        } else {
            this.confirmButton.setText(confirmText);
        }
    }

    @OnClick protected void onCancel() {
        requestDismiss();
    }

    /**
     * Left empty on purpose, so that confirming does nothing, and does not dismiss, unless a
     * subclass acts.
     */
    @OnClick protected void onConfirm() {
        //to be implemented by children classes
    }
}
