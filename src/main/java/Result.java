/**
 * Holds an error code and answer text; Copy overwrites both from another.
 */
public class Result {

	public int error = 0;
	public String answer = new String();

	public Result Copy(Result from) {

		error = from.error;
		String f = from.answer;
		this.answer = new String(f);
		return this;
	}

}
