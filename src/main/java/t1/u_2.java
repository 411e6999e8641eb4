package t1;

/** The exception that claas_bienvenido's handlers catch; nothing throws it, so those catches swallow no failure. */
public class u_2 extends RuntimeException {}
