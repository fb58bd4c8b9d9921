/*
 * Produces a value on demand as a Function0, with kind choosing both how target is cast and what
 * is returned. It can return the first item's value, Koin parameters built from a fragment's
 * arguments, or Unit after starting a game. It can also return splash options from an intent, new
 * ad preferences from a toggle scope, or an app from a holder.
 */
package app.language;

import app.content.viewmodel.ContentDetailFragment;
import app.launcher.GameLauncherFragment;
import app.ui2.BaseSplashActivity;
import kotlin.Unit;
import app.listing.Listing;
import splash.SplashOptions;
import ads2.AdPreferences2;
import org.koin.core.parameter.ParametersHolderKt;
import holders.AppHolder;
import items.Item;
import toggles.ToggleScope;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0<Object> {
    public final int kind;
    public final Object target;

    public LazyValueProvider(Object target, int i2) {
        this.kind = i2;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each kind produces a different lazily computed value from the target.
        switch (this.kind) {
            case 0:
                // The list must not be empty; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((Item) ((List) this.target).get(0)).value();
            case 1:
                ContentDetailFragment fragment = (ContentDetailFragment) this.target;
                Bundle arguments = fragment.getArguments();
                // A missing arguments bundle gives null for both values instead of throwing.
                // Either null is passed on to parametersOf unchanged.
                Serializable serializable = arguments != null ? arguments.getSerializable("arg_mod") : null;
                Bundle arguments2 = fragment.getArguments();
                return ParametersHolderKt.parametersOf(serializable, arguments2 != null ? arguments2.getParcelable("arg_content") : null);
            case 2:
                ((GameLauncherFragment) this.target).startGame();
                return Unit.INSTANCE;
            case 3:
                int i5 = BaseSplashActivity.DEFAULT_DELAY;
                Parcelable parcelableExtra = ((BaseSplashActivity) this.target).getIntent().getParcelableExtra("arg_splash_options");
                SplashOptions splashOptions = (SplashOptions) parcelableExtra;
                // Without the extra, a default SplashOptions(false, false) is returned, so this
                // kind never yields null.
                if (parcelableExtra == null) {
                    return new SplashOptions(false, false);
                }
                return splashOptions;
            case 4:
                ToggleScope toggleScope = (ToggleScope) this.target;
                // Builds a new AdPreferences2 on every call, since nothing is cached here.
                return new AdPreferences2(toggleScope.source);
            default:
                // The cast requires getApp to return a Listing.App or null; any other type throws
                // ClassCastException.
                return (Listing.App) ((AppHolder) this.target).getApp();
        }
    }
}
