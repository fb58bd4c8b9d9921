// Stand-in for the Unity LevelPlay SDK (not served): the reward type, named only by
// packs.ui.DelayedAction's case that nothing constructs.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
