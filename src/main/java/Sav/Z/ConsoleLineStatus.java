package Sav.Z;

/** Prints the count of data lines read so far at every n-th line. */
public class ConsoleLineStatus
	{
	private final int n;

	public ConsoleLineStatus(int n) { this.n = n; }

	public void line(int count) { if (count % n == 0) System.out.println(count + " lines"); }
	}
