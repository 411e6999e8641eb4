/*
 * Declares an unchecked exception type that adds no fields, constructors or methods.
 */
package app.binding;

public class ServiceException extends RuntimeException
{
}
