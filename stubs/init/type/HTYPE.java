// Plain stand-in for the game's HTYPE: the kind of a person.
package init.type;

public enum HTYPE {
	SUBJECT, SLAVE
}
