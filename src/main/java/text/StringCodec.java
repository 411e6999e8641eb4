package text;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class StringCodec extends app.location.TextUtil {}
