package cipher;

// Stand-in for a missing string decoder: decodes nothing (see app.location.TextUtil).
public class CharCipher extends app.location.TextUtil {}
