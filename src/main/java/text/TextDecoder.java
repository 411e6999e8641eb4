package text;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class TextDecoder extends app.location.TextUtil {}
