package meadow.core;

import java.io.Serializable;

/**
 * This class represents a thread that lets every npc in the entity list compute its current task.
 */
public class NPCThread extends Thread implements Serializable{

	public EntityList entities;// Reference to parents list of npcs
	public Entity npcEntity;// The entity currently handled
	
	/**
	 * Public constructor
	 * @param entities EntityList A reference to the current list of entities
	 */
	public NPCThread(EntityList entities){
		this.entities = entities;
	}
	
	/**
	 * Endlessly iterates over the entity list and lets each npc compute its current task.
	 */
	public void run() {
		while (true){
			npcEntity = entities.getHead();// Take first item in list
			while (npcEntity != null){// Iterate over list
				if (npcEntity.isAlive() && !npcEntity.controlledByPlayer) ((LifeformEntity)npcEntity).getTasks().computeCurrentTask();
				try{			
					if (npcEntity.getElement().getNext() != null) npcEntity = npcEntity.getElement().getNext().getEntity();
					else npcEntity = null;
				} catch (NullPointerException e){
					npcEntity = entities.getHead();
					System.out.println("exception occured");
				}	
			}
		}
	}
}
