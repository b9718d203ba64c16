package app.ui;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.theartofdev.edmodo.cropper.CropImageView;

/** The custom sticker screen's crop layout: the cropper and its apply and cancel buttons. */
public final class CropLayoutBinding {
    public final ConstraintLayout cropLayout;
    public final CropImageView ivCrop;
    public final LinearLayout llApplyCrop;
    public final LinearLayout llCancel;

    public CropLayoutBinding(ConstraintLayout cropLayout, CropImageView ivCrop, LinearLayout llApplyCrop,
            LinearLayout llCancel) {
        this.cropLayout = cropLayout;
        this.ivCrop = ivCrop;
        this.llApplyCrop = llApplyCrop;
        this.llCancel = llCancel;
    }
}
