package app.text;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class TextTransform extends app.location.TextUtil {}
