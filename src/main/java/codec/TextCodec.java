package codec;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class TextCodec extends app.location.TextUtil {}
