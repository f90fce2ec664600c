/*
 * A chained hash table that maps keys to values through ListNode buckets. Lookups use the key's
 * hashCode, while rehash places nodes by their id field. The bucket count starts at 21.
 */
package unnamed;

public final class ObjectHashtable {

	public final boolean powerOfTwo;
	public final int maxLoad;

	public int count;
	public ListNode[] buckets;

	public ObjectHashtable() {
		this(16, 75);
	}

	private ObjectHashtable(int initialCapacity, int loadLimit) {
		int capacity;
		// The loop stops at 32 and never equals 21, so powerOfTwo is false and indexes are always
		// taken with modulo.
		for(capacity = 1; capacity < 21; capacity <<= 1);
		this.powerOfTwo = capacity == 21;
		this.buckets = new ListNode[21];
		this.maxLoad = 75;
	}

	public final Object get(Object key) {
		if(key == null) throw new IllegalArgumentException();
		int hash;
		// For example, a hashCode of 100 gives bucket 100 % 21 = 16. The sign bit is masked off
		// first, so the index is never negative.
		if(this.powerOfTwo) hash = (key.hashCode() & Integer.MAX_VALUE) & this.buckets.length - 1;
		else hash = (key.hashCode() & Integer.MAX_VALUE) % this.buckets.length;
		ListNode node;
		if((node = this.buckets[hash]) == null) {
			return null;
		}
		do {
			if(node.key.equals(key)) {
				return node.value;
			}
		} while((node = node.next) != null);
		return null;
	}

	private Object[] values() {
		int i;
		ListNode node;
		// The array is sized from count, so count must equal the number of nodes in the buckets.
		Object[] elements = new Object[this.count];
		int count = 0;
		for(i = 0; i < this.buckets.length; ++i) {
			for(node = this.buckets[i]; node != null; node = node.next) {
				elements[count++] = node.value;
			}
		}
		return elements;
	}

	public final String toString() {
		// The starting capacity is only an estimate of 23 characters per entry. The buffer grows
		// if more is needed.
		StringBuffer sb = new StringBuffer(this.count * 23);
		sb.append(super.toString()).append("{\n");
		Object[] items = this.values();
		for(int i = 0; i < items.length; ++i) {
			sb.append(items[i]);
			sb.append('\n');
		}
		sb.append('}');
		return sb.toString();
	}

	public void rehash() {
		int newSize;
		if(this.powerOfTwo) newSize = this.buckets.length << 1;
		else newSize = (this.buckets.length << 1) - 1;
		ListNode[] newBuckets = new ListNode[newSize];
		for(int i = 0; i < this.buckets.length; ++i) {
			ListNode node = this.buckets[i];
			while(node != null) {
				int hash;
				if(this.powerOfTwo) hash = (node.id & Integer.MAX_VALUE) & newSize - 1;
				else hash = (node.id & Integer.MAX_VALUE) % newSize;
				ListNode bucket = newBuckets[hash];
				if(bucket == null) {
					newBuckets[hash] = node;
				} else {
					while(bucket.next != null) bucket = bucket.next;
					// Nodes are appended at the tail, so their relative order within a bucket is
					// kept.
					bucket.next = node;
				}
				ListNode next = node.next;
				// The link is saved first and then cleared, so each moved node ends its new chain
				// and does not drag its old successors with it.
				node.next = null;
				node = next;
			}
		}
		this.buckets = newBuckets;
	}

}
