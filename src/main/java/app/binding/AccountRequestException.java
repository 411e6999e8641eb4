/*
 * An unchecked exception type with no members of its own.
 */
package app.binding;

public class AccountRequestException extends RuntimeException {}
