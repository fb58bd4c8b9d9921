// Stand-in for a shrunk kotlinx.serialization internal, O5.m0_2 (a serializer whose descriptor
// builder the shrinker merged into app.content.viewmodel.ActionHandler kind 2). That case only
// casts its target to this type.
package O5;

public class m0_2 {
}
