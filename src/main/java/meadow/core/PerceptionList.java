package meadow.core;

/**
 *	This class represents a (FIFO) list of perceived object known to the active npc entity.
 */
public class PerceptionList{

	/**
	 * This class represents a list element for the perception list.
	 */
	public class PerceptionElement{
		private PerceptionElement prev;	
		private PerceptionElement next;			
		private Entity perception;
		/**
		 * Public constructor.
		 * @param perception The perceived entity linked to this element.
		 */
		public PerceptionElement(Entity perception){
			this.perception = perception;
		}
		/**
		 * Query for the perception entity.
		 * @return The perceived entity.
		 */
		public Entity getPerception(){
			return perception;
		}
		/**
		 * Query for the next element in the list.
		 * @return The next list element.
		 */
		public PerceptionElement getNext(){
			return next;
		}
		/**
		 * Query for the previous element in the list.
		 * @return The previous list element.
		 */
		public PerceptionElement getPrev(){
			return prev;
		}
		/**
		 * Sets the next element to the given one.
		 * @param element The next list element related to this object.
		 */
		public void setNext(PerceptionElement element){
			next = element;
		}
		/**
		 * Nulls the next element.
		 */
		public void setNext(){
			next = null;
		}
		/**
		 * Sets the previous element to the given one.
		 * @param element The previous list element related to this object.
		 */
		public void setPrev(PerceptionElement element){
			prev = element;
		}
		/**
		 * Nulls the prev element.
		 */
		public void setPrev(){
			prev = null;
		}
	}
	
	private int length = 0;
	private PerceptionElement head;
	private PerceptionElement last;
	
	/**
	 * Public constructor. Initializes an empty list.
	 */
	public PerceptionList(){
		head = null;
		last = null;
	}
	
	/**
	 * Gives the current length of the list.
	 * @return length of list
	 */
	public int getLength(){
		return length;
	}
	
	/**
	 * Pop head. Removes the head item of the perception list.
	 * @return The perception entity that was at the list start. If list is empty null is returned.
	 */
	public Entity popHead(){
		if (head == null) return null;
		PerceptionElement k = head;
		if (head == last) empty();
		else{ 
			head = k.getNext();
			head.setPrev();
			length--;
		}
		return k.getPerception();
	}
	
	/**
	 * Empty. Empties the list.
	 */
	public void empty(){
		head = null;
		last = null;
		length = 0;
	}
	
	/**
	 * Appends a perception to the end of the list.
	 * @param perception The perception which was recently perceived by the npc entity
	 */
	public void insert(Entity perception){
		PerceptionElement k = new PerceptionElement(perception);
		length++;
		if (head == null){
			head = k;
			last = k;
		} else{
			last.setNext(k);
			k.setPrev(last);
			last = k;
		}
	}
	
}
