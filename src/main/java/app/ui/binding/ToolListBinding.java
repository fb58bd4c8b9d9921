/*
 * Holds typed references to a screen with six buttons, a tool list, a toolbar, three text labels
 * and a bottom ad view, plus the GameLauncherViewModel it shows. setVm forwards to the abstract
 * setViewModel while getVm reads mViewModel, so getVm returns a new model only if the subclass's
 * setViewModel stores it there. The remaining getters expose views under names that do not follow
 * the field numbering.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;
import app.launcher.GameLauncherViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public abstract class ToolListBinding extends BindingBase {
	/**
	 * The constructor leaves this null; within this class it is only read, by getVm.
	 */
	public GameLauncherViewModel mViewModel;
	@NonNull
	public final BottomAdView adContainer;
	@NonNull
	public final AppCompatTextView descriptionText;
	@NonNull
	public final AppCompatTextView footerText;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final MaterialButton buttonFive;
	@NonNull
	public final MaterialButton buttonFour;
	@NonNull
	public final MaterialButton buttonOne;
	@NonNull
	public final MaterialButton buttonSix;
	@NonNull
	public final MaterialButton buttonThree;
	@NonNull
	public final MaterialButton buttonTwo;
	@NonNull
	public final RecyclerView toolList;
	@NonNull
	public final CommonToolbar toolbar;

	/**
	 * Six MaterialButtons and three text views share types, so the order of these parameters is
	 * checked only by position, not by the compiler.
	 */
	public ToolListBinding(DataBindingComponent component, View root, BottomAdView adContainer, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour, MaterialButton buttonFive, MaterialButton buttonSix, RecyclerView toolList, CommonToolbar toolbar, AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatTextView footerText) {
		super(root, 1, component);
		this.adContainer = adContainer;
		this.buttonOne = buttonOne;
		this.buttonTwo = buttonTwo;
		this.buttonThree = buttonThree;
		this.buttonFour = buttonFour;
		this.buttonFive = buttonFive;
		this.buttonSix = buttonSix;
		this.toolList = toolList;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
		this.footerText = footerText;
	}

	public abstract void setViewModel(@Nullable GameLauncherViewModel viewModel);

	public GameLauncherViewModel getVm() { return mViewModel; }
	public void setVm(@Nullable GameLauncherViewModel vm) { setViewModel(vm); }

	// Views under the names the screens use (their ids).
	public MaterialButton getBtnRemainAmount() { return buttonThree; }
	public MaterialButton getBtnInstall() { return buttonOne; }
	/**
	 * Labels and buttons pair by name rather than by number: titleText goes with buttonTwo,
	 * descriptionText with buttonFive, and footerText with buttonSix.
	 */
	public AppCompatTextView getTvOpenGame() { return titleText; }
	public MaterialButton getBtnOpenGame() { return buttonTwo; }
	public AppCompatTextView getTvSaveToGallery() { return descriptionText; }
	public MaterialButton getBtnSaveToGallery() { return buttonFive; }
	public AppCompatTextView getTvViewSkin() { return footerText; }
	public MaterialButton getBtnViewSkin() { return buttonSix; }
	/**
	 * buttonFour is exposed as RemoveAds, buttonThree as RemainAmount and buttonOne as Install, so
	 * the field numbers give no hint of the role.
	 */
	public MaterialButton getBtnRemoveAds() { return buttonFour; }
	public RecyclerView getRcvGuide() { return toolList; }
	public BottomAdView getNativeAdView() { return adContainer; }
}
