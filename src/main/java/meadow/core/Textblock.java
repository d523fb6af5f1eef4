package meadow.core;

public class Textblock  implements Comparable{

	String key;
	String[] texts;
	float[] times;

	/**
	 * data[0] is the key, followed by text/time pairs. Example: {"k","Hallo","3"} gives text
	 * "Hallo" with time 3. A last text without its time gets the time of an unparseable one.
	 */
	Textblock(String [] data)
	{
		try 
		{
			key = data[0].trim();
			int index = 0;
	
			texts = new String[data.length/2];
	
			for (int i = 1; i<data.length; i+=2)
			{
					texts[index++] = data[i].trim();
			}
			index = 0;
			times = new float[data.length/2];
	
			for (int i = 2; i<=data.length; i+=2)
			{
				try 
				{
					times[index++] = Float.parseFloat(data[i].trim());
				}
				catch (Exception e)
				{
					// An unparseable time becomes half the text length plus 5. Example: a
					// 10-character text gets 10.0.
					times[index-1] = (texts[index-1].length()/2.0f)+5.0f;
				}
			}
		} catch (Exception e)
		{
			// Other malformed input leaves the fields partly set.
			System.out.println("Textblock:InvalidInput");
		}
	}
	public int getLength()
	{
		return texts.length;
	}

	public String getText (int number)
	{
		return texts[number];
	}

	public float getTime (int number)
	{
		return times[number];
	}

	public String getKey ()
	{
		return key;
	}

	/**
	 * Orders by key. A non-Textblock or a null key yields -1.
	 */
	public int compareTo (Object o)
	{
		try
		{
			return getKey().compareTo(((Textblock)o).getKey());
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	String[] getTexts ()
	{
		return texts;
	}

	float[] getTimes ()
	{
		return times;
	}
	
	int[] getInts()
	{
		int [] ints = new int[times.length];
	
		for (int i = 0; i<times.length; i++)
			ints[i] = (int)times[i];

		return ints;
	}
}
