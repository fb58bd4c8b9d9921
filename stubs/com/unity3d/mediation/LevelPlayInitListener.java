// Stand-in for the Unity LevelPlay SDK (not served): the init listener type, named only by
// packs.ui.DelayedAction's case that nothing constructs.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
