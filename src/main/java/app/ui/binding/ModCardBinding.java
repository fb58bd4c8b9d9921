/*
 * Holds typed references to the views of a content card: three cover frames with their thumbnails,
 * a premium icon, labels for name, version, size and ad, and a Group for the extra info. inflate
 * builds the card from content_list_item_rectangle through DataBindingUtil, which returns the
 * binding for that layout. The getters expose the fields under the names of their layout ids.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class ModCardBinding extends BindingBase {
	/**
	 * Set to 0 in the static block below and never read in this class.
	 */
	public static final int defaultFlag;
	@NonNull
	public final AppCompatTextView adText;
	@NonNull
	public final AppCompatTextView name;
	@NonNull
	public final AppCompatTextView size;
	@NonNull
	public final AppCompatTextView version;
	@NonNull
	public final FrameLayout cover1;
	@NonNull
	public final FrameLayout cover2;
	@NonNull
	public final FrameLayout cover3;
	@NonNull
	public final Group extraInfoGroup;
	@NonNull
	public final AppCompatImageView premiumIcon;
	@NonNull
	public final ShapeableImageView thumbnail1;
	@NonNull
	public final ShapeableImageView thumbnail2;
	@NonNull
	public final ShapeableImageView thumbnail3;

	/**
	 * The parameters come in a different order from the field declarations, and four of them are
	 * text views of the same type. Swapped arguments therefore still compile, so any change here
	 * must be matched by slot in the subclass's super call.
	 */
	public ModCardBinding(DataBindingComponent component, View root, FrameLayout cover1, FrameLayout cover2, FrameLayout cover3, Group extraInfoGroup, AppCompatImageView premiumIcon, ShapeableImageView thumbnail1, ShapeableImageView thumbnail2, ShapeableImageView thumbnail3, AppCompatTextView adText, AppCompatTextView name, AppCompatTextView size, AppCompatTextView version) {
		super(root, 0, component);
		this.cover1 = cover1;
		this.cover2 = cover2;
		this.cover3 = cover3;
		this.extraInfoGroup = extraInfoGroup;
		this.premiumIcon = premiumIcon;
		this.thumbnail1 = thumbnail1;
		this.thumbnail2 = thumbnail2;
		this.thumbnail3 = thumbnail3;
		this.adText = adText;
		this.name = name;
		this.size = size;
		this.version = version;
	}

	static {
		defaultFlag = 0;
	}

	/** Inflates content_list_item_rectangle. */
	public static ModCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The null last argument means no DataBindingComponent is supplied. With attachToParent
		// false, the caller must add the view itself, while parent still supplies the layout
		// params.
		return DataBindingUtil.inflate(inflater, mini.tools.mcpemods.R.layout.content_list_item_rectangle, parent, attachToParent, null);
	}

	// Views under the names the screens use (their ids).
	public FrameLayout getFlCover1() { return cover1; }
	public FrameLayout getFlCover2() { return cover2; }
	public FrameLayout getFlCover3() { return cover3; }
	public Group getGroupExtraInfo() { return extraInfoGroup; }
	public AppCompatImageView getIvPremium() { return premiumIcon; }
	public ShapeableImageView getIvThumbnail1() { return thumbnail1; }
	public ShapeableImageView getIvThumbnail2() { return thumbnail2; }
	public ShapeableImageView getIvThumbnail3() { return thumbnail3; }
	public AppCompatTextView getTvAd() { return adText; }
	public AppCompatTextView getTvName() { return name; }
	public AppCompatTextView getTvSize() { return size; }
	public AppCompatTextView getTvVersion() { return version; }
}
