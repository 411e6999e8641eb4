package cipher;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class StringCipher extends app.location.TextUtil {}
