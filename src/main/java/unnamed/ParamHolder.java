/*
 * A final class whose only member is a constructor taking a string key and an int value, with an
 * empty body.
 */
package unnamed;

public final class ParamHolder {

	public ParamHolder(String key, int value) {}

}
