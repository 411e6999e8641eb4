package strings;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class StringDecoder extends app.location.TextUtil {}
