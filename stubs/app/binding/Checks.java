// Stand-in: Play services' Preconditions under another of its renamed names; the tree's copy is
// app.binding.Preconditions, whose checks this inherits.
package app.binding;

public class Checks extends Preconditions {
}
