package unnamed;

/**
 * Singly linked entry holding an id, a fixed key and a changeable value.
 */
public final class ListNode {
    public final int id;
    public final Object key;
    public Object value;
    
    /**
     * The next ListNode in the list.
     */
    public ListNode next;
    
    /**
     * Creates a new ListNode.
     * @param id the ID of the object to add
     * @param key the key of the entry
     * @param value the value of the entry
     */
    public ListNode(int id, Object key, Object value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }
}
