/*
 * Holds typed references to the views of a skin detail screen, together with the
 * ContentDetailViewModel it shows. The views include a GL surface view for the skin, cover frames
 * and thumbnails, two buttons, a download view, two shimmer layouts, a guide list, a toolbar, text
 * labels and a bottom ad view. The constructor only stores the views, and subclasses implement
 * setViewModel. The getters expose fields under the layout-id names the screens use, several of
 * which differ from the field names.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;
import app.content.viewmodel.ContentDetailViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;
import mini.tools.mcpemods.presentation.widget.DownloadView;

public abstract class SkinDetailBinding extends BindingBase {
	/**
	 * The constructor leaves this null; this class never assigns it, so only code outside the
	 * class gives it a value.
	 */
	public ContentDetailViewModel viewModel;
	@NonNull
	public final BottomAdView adView;
	@NonNull
	public final AppCompatTextView adText;
	@NonNull
	public final AppCompatImageView badgeIcon;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ShapeableImageView avatarOne;
	@NonNull
	public final ShapeableImageView avatarTwo;
	@NonNull
	public final DownloadView downloadView;
	@NonNull
	public final MaterialButton primaryButton;
	@NonNull
	public final MaterialButton secondaryButton;
	@NonNull
	public final ShimmerFrameLayout shimmerLoading;
	@NonNull
	public final ShimmerFrameLayout shimmerContent;
	@NonNull
	public final Group extraInfoGroup;
	@NonNull
	public final FrameLayout coverContainer1;
	@NonNull
	public final FrameLayout coverContainer2;
	@NonNull
	public final FrameLayout coverContainer3;
	@NonNull
	public final AppCompatImageView iconOne;
	@NonNull
	public final AppCompatImageView iconTwo;
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final SkinGLSurfaceView skinView;
	@NonNull
	public final CommonToolbar toolbar;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView versionText;
	@NonNull
	public final AppCompatTextView sizeText;

	/**
	 * Twenty-four views arrive in an order unlike the field order. Many of them share a type (five
	 * text views, three image icons, three frames, two buttons, two thumbnails, two shimmers), so
	 * swapped positions still compile and bind the wrong view.
	 */
	public SkinDetailBinding(DataBindingComponent component, View root, BottomAdView adView, MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout rootLayout, DownloadView downloadView, FrameLayout coverContainer1, FrameLayout coverContainer2, FrameLayout coverContainer3, Group extraInfoGroup, AppCompatImageView iconOne, AppCompatImageView iconTwo, ShapeableImageView avatarOne, ShapeableImageView avatarTwo, AppCompatImageView badgeIcon, RecyclerView listView, ShimmerFrameLayout shimmerLoading, ShimmerFrameLayout shimmerContent, SkinGLSurfaceView skinView, CommonToolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView versionText, AppCompatTextView sizeText, AppCompatTextView adText) {
		super(root, 2, component);
		this.adView = adView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.rootLayout = rootLayout;
		this.downloadView = downloadView;
		this.coverContainer1 = coverContainer1;
		this.coverContainer2 = coverContainer2;
		this.coverContainer3 = coverContainer3;
		this.extraInfoGroup = extraInfoGroup;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.avatarOne = avatarOne;
		this.avatarTwo = avatarTwo;
		this.badgeIcon = badgeIcon;
		this.listView = listView;
		this.shimmerLoading = shimmerLoading;
		this.shimmerContent = shimmerContent;
		this.skinView = skinView;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.versionText = versionText;
		this.sizeText = sizeText;
		this.adText = adText;
	}

	/**
	 * Abstract, so each subclass decides how the model reaches the views; nothing in this class
	 * calls it.
	 */
	public abstract void setViewModel(@Nullable ContentDetailViewModel viewModel);


	// Views under the names the screens use (their ids).
	public MaterialButton getBtnRemainAmount() { return primaryButton; }
	/**
	 * Returns the same button as getBtnRemainAmount, so both names refer to one view.
	 */
	public MaterialButton getRemainAmountText() { return primaryButton; }
	public MaterialButton getBtnRemoveAds() { return secondaryButton; }
	public FrameLayout getFlCover1() { return coverContainer1; }
	public FrameLayout getFlCover2() { return coverContainer2; }
	/**
	 * The third cover frame is exposed under the name of the skin surface; skinView itself has no
	 * getter here and is reached through its field.
	 */
	public FrameLayout getFlSkinGLSurface() { return coverContainer3; }
	public Group getGroupExtraInfo() { return extraInfoGroup; }
	public AppCompatImageView getIvFrame() { return iconOne; }
	public AppCompatImageView getIvFullscreen() { return iconTwo; }
	public ShapeableImageView getIvThumbnail1() { return avatarOne; }
	public ShapeableImageView getIvThumbnail2() { return avatarTwo; }
	public AppCompatImageView getIvUninstall() { return badgeIcon; }
	public RecyclerView getRcvGuide() { return listView; }
	/**
	 * Only shimmerContent has a getter. shimmerLoading, subtitleText, versionText, sizeText,
	 * downloadView, toolbar and adView are reached through their fields.
	 */
	public ShimmerFrameLayout getShimmerFullscreen() { return shimmerContent; }
	/**
	 * The getter names here do not match the fields: titleText is exposed as BuildingSize and
	 * adText as DescriptionLabel. Check both names before moving a view.
	 */
	public AppCompatTextView getTvBuildingSize() { return titleText; }
	public AppCompatTextView getTvDescriptionLabel() { return adText; }
}
