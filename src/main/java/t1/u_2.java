package t1;

public class u_2 extends RuntimeException {}
