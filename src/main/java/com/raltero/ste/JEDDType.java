/*
 * Lists the supported JEDD types as a fixed set of named constants, each with a distinct integer
 * from 1 to 102, and maps an integer back to its constant. Loading the class runs the private
 * constructor once per constant in declaration order, and each call appends the new entry to the
 * static VALUES list. matchEnumVal then scans that list under a lock on VALUES and returns the
 * first entry whose toInt() equals the requested number, or null. The list is only written while
 * the class initializes, so its contents and order are fixed after that.
 */
package com.raltero.ste;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Enumeration of the STE supported JEDD types
 * 
 * 
 */
public class JEDDType extends Enum {

	/**
	 * List of all readonly values in the enumeration. Sync on VALUES to access.
	 */
  private static List VALUES = new ArrayList();
	
  /**
   * VALUES must stay declared above this first constant: static initializers run top to bottom, so
   * each constructor call here adds to a list that already exists. If the list were moved below
   * the constants, it would still be null when the first add runs, and class loading would fail
   * with a NullPointerException. Numbering starts at 1, so no entry is built with 0.
   */
  public static final JEDDType Bainbridge_Solon = new JEDDType("Bainbridge_Solon", 1);

  public static final JEDDType Bath_Akron_Fairlawn = new JEDDType("Bath_Akron_Fairlawn", 2);

  public static final JEDDType Beachwood_East = new JEDDType("Beachwood_East", 3);

  public static final JEDDType Beachwood_West = new JEDDType("Beachwood_West", 4);

  public static final JEDDType Brimfield_Kent = new JEDDType("Brimfield_Kent", 5);

  public static final JEDDType Brimfield_Tallmadge = new JEDDType("Brimfield_Tallmadge", 6);

  public static final JEDDType Clayton = new JEDDType("Clayton", 7);

  public static final JEDDType Cleveland_Highland_Hills = new JEDDType("Cleveland_Highland_Hills", 8);

  public static final JEDDType Cleveland_Warrensville_Heights = new JEDDType("Cleveland_Warrensville_Heights", 9);

  public static final JEDDType Copley_Akron = new JEDDType("Copley_Akron", 10);

  public static final JEDDType Coventry_Akron = new JEDDType("Coventry_Akron", 11);

  public static final JEDDType Dayton_Butler_Township = new JEDDType("Dayton_Butler_Township", 12);

  public static final JEDDType Dayton_Miami_Township = new JEDDType("Dayton_Miami_Township", 13);

  public static final JEDDType Elyria_Township_City_Of_Elyria = new JEDDType("Elyria_Township_City_Of_Elyria", 14);

  public static final JEDDType Emerald_Park = new JEDDType("Emerald_Park", 15);

  public static final JEDDType ETNA_JEDZ1_Etna_Corporate_Park = new JEDDType("ETNA_JEDZ1_Etna_Corporate_Park", 16);

  public static final JEDDType ETNA_JEDZ2_South_Of_JEDZ1 = new JEDDType("ETNA_JEDZ2_South_Of_JEDZ1", 17);

  public static final JEDDType Gateway = new JEDDType("Gateway", 18);

  public static final JEDDType Hamilton_Fairfield_Township = new JEDDType("Hamilton_Fairfield_Township", 19);

  public static final JEDDType Harrison_City_Harrison_Township = new JEDDType("Harrison_City_Harrison_Township", 20);

  public static final JEDDType IX_Center = new JEDDType("IX_Center", 21);

  public static final JEDDType Kent_Franklin = new JEDDType("Kent_Franklin", 22);

  public static final JEDDType Lorain_Amherst_Township = new JEDDType("Lorain_Amherst_Township", 23);

  public static final JEDDType Macedonia_Northfield_Center_Township = new JEDDType("Macedonia_Northfield_Center_Township", 24);

  public static final JEDDType Middletown_Liberty_Township = new JEDDType("Middletown_Liberty_Township", 25);

  public static final JEDDType Milford_Union_Township = new JEDDType("Milford_Union_Township", 26);

  public static final JEDDType Monclova_Maumee_Toledo = new JEDDType("Monclova_Maumee_Toledo", 27);

  public static final JEDDType Mount_Healthy_Springfield_Township_Hamilton_County = new JEDDType("Mount_Healthy_Springfield_Township_Hamilton_County", 28);

  public static final JEDDType North_Baltimore_Henry = new JEDDType("North_Baltimore_Henry", 29);

  public static final JEDDType North_Pickaway_Cnty_Harrison_Twp_Vlgs_Of_Ashville_South_Bloomfield = new JEDDType("North_Pickaway_Cnty_Harrison_Twp_Vlgs_Of_Ashville_South_Bloomfield", 30);

  public static final JEDDType Olmstead = new JEDDType("Olmstead", 31);

  public static final JEDDType Orange_Chagrin_Highlands = new JEDDType("Orange_Chagrin_Highlands", 32);

  public static final JEDDType Painesville_Concord = new JEDDType("Painesville_Concord", 33);

  public static final JEDDType Perry = new JEDDType("Perry", 34);

  public static final JEDDType Perrysburg_Toledo = new JEDDType("Perrysburg_Toledo", 35);

  public static final JEDDType Reminderville_Twinsburg_Township = new JEDDType("Reminderville_Twinsburg_Township", 36);

  public static final JEDDType Reynoldsburg_Enterprise_Zone = new JEDDType("Reynoldsburg_Enterprise_Zone", 37);

  public static final JEDDType Rossford_Toledo = new JEDDType("Rossford_Toledo", 38);

  public static final JEDDType Shaker_Square = new JEDDType("Shaker_Square", 39);

  public static final JEDDType Springfield_Akron = new JEDDType("Springfield_Akron", 40);

  public static final JEDDType Springfield_Beckley_Municipal_Airpark = new JEDDType("Springfield_Beckley_Municipal_Airpark", 41);

  public static final JEDDType West_Chester_1 = new JEDDType("West_Chester_1", 42);

  /**
   * The name passed to Enum is "Zanesville_Washington", not the field name, so anything that reads
   * the stored name sees the longer string while code refers to the constant as Zanesville.
   */
  public static final JEDDType Zanesville = new JEDDType("Zanesville_Washington", 43);
  
  public static final JEDDType Youngstown_Gerard = new JEDDType("Youngstown_Gerard", 44);

  public static final JEDDType Medina_Montville = new JEDDType("Medina_Montville", 45);
  
  public static final JEDDType Defiance = new JEDDType("Defiance", 46);

  public static final JEDDType Butler_Vandalia = new JEDDType("Butler_Vandalia", 47);

  public static final JEDDType Coshocton = new JEDDType("Coshocton", 48);

  public static final JEDDType ETNA_Newark = new JEDDType("ETNA_Newark", 49);

  public static final JEDDType Hamilton_Indian_Springs_1 = new JEDDType("Hamilton_Indian_Springs_1", 50);
  
  public static final JEDDType Hamilton_Indian_Springs_2 = new JEDDType("Hamilton_Indian_Springs_2", 51);
  
  public static final JEDDType Prairie_Obetz = new JEDDType("Prairie_Obetz", 52);
  
  /**
   * The number jumps from 52 to 54 here; no entry is built with 53, the only gap between 1 and
   * 102, so matchEnumVal(53) finds nothing.
   */
  public static final JEDDType Prairie_Township = new JEDDType("Prairie_Township", 54);
  
  public static final JEDDType Blendon_Westerville_JEDZ = new JEDDType("Blendon_Westerville_JEDZ", 55);

  public static final JEDDType Sycamore_Kenwood_Southwest = new JEDDType("Sycamore_Kenwood_Southwest", 56);

  public static final JEDDType Sycamore_Kenwood_Central = new JEDDType("Sycamore_Kenwood_Central", 57);
  
  public static final JEDDType Sycamore_Kenwood_East = new JEDDType("Sycamore_Kenwood_East", 58);
  
  public static final JEDDType Butler_Stone_Springs = new JEDDType("Butler_Stone_Springs", 59);
  
  public static final JEDDType Boston_Township_Peninsula = new JEDDType("Boston_Township_Peninsula", 60);
  
  public static final JEDDType Eaton = new JEDDType("Eaton", 61);
  
  public static final JEDDType Pataskala=new JEDDType("Pataskala", 62);
  
  public static final JEDDType Columbia_Township = new JEDDType("Columbia_Township", 63);
  
  public static final JEDDType Austin_Center = new JEDDType("Austin_Center", 64);
  
  public static final JEDDType Dayton_Mall_Miami_Township = new JEDDType("Dayton_Mall_Miami_Township", 65);
  
  public static final JEDDType Sycamore_Kenwood_Northwest = new JEDDType("Sycamore_Kenwood_Northwest", 66);
  
  public static final JEDDType Clinton_Grandview_Heights = new JEDDType("Clinton_Grandview_Heights", 67);

  public static final JEDDType Springfield_Township_JEDZ = new JEDDType("Springfield_Township_JEDZ", 68);
  
  public static final JEDDType Rush_Township_Uhrichsville_JEDD = new JEDDType("Rush_Township_Uhrichsville_JEDD", 69);
  
  public static final JEDDType Milford_II = new JEDDType("Milford_II", 70);

  public static final JEDDType Milford_III = new JEDDType("Milford_III", 71);

  public static final JEDDType Milford_IV = new JEDDType("Milford_IV", 72);

  public static final JEDDType Green_Township_Cheviot_Western_Ridge = new JEDDType("Green_Township_Cheviot_Western_Ridge", 73);

  public static final JEDDType Green_Township_Cheviot_District_II = new JEDDType("Green_Township_Cheviot_District_II", 74);

  public static final JEDDType Green_Township_Cheviot_Mercy_West_District_III = new JEDDType("Green_Township_Cheviot_Mercy_West_District_III", 75);
  
  public static final JEDDType Holland_Springfield_Township = new JEDDType("Holland_Springfield_Township", 76);

  public static final JEDDType Scioto_Township = new JEDDType("Scioto_Township", 77);
  
  public static final JEDDType Navarre = new JEDDType("Navarre", 78);

  public static final JEDDType Toledo_Troy = new JEDDType("Toledo_Troy", 79);
  
  public static final JEDDType Xenia = new JEDDType("Xenia", 80);
  
  public static final JEDDType Geneva_I = new JEDDType("Geneva_I", 81);
  
  public static final JEDDType Geneva_II = new JEDDType("Geneva_II", 82);

  public static final JEDDType Geneva_III = new JEDDType("Geneva_III", 83);
  
  public static final JEDDType Medina_Lafayette = new JEDDType("Medina_Lafayette", 84);
  
  public static final JEDDType Toledo_Airport = new JEDDType("Toledo_Airport", 85);
  
  public static final JEDDType Richfield = new JEDDType("Richfield", 86);
  
  public static final JEDDType Lebanon = new JEDDType("Lebanon", 87);
  
  public static final JEDDType Hubbard = new JEDDType("Hubbard", 88);
  
  public static final JEDDType Maumee = new JEDDType("Maumee", 89);
  
  public static final JEDDType Zanesville_Springfield = new JEDDType("Zanesville_Springfield", 90);
  
  public static final JEDDType Zanesville_Newton = new JEDDType("Zanesville_Newton", 91);

  public static final JEDDType Walton_Sagamore = new JEDDType("Walton_Sagamore", 92);

  public static final JEDDType Berkshire = new JEDDType("Berkshire", 93);

  public static final JEDDType Ashtabula = new JEDDType("Ashtabula", 94);

  public static final JEDDType Saybrook_Depot_Road = new JEDDType("Saybrook_Depot_Road", 95);

  public static final JEDDType Saybrook_Route_20 = new JEDDType("Saybrook_Route_20", 96);

  public static final JEDDType Monclova_Whitehouse = new JEDDType("Monclova_Whitehouse", 97);
  
  public static final JEDDType Whitehouse_Spencer = new JEDDType("Whitehouse_Spencer", 98);
  
  public static final JEDDType Circleville = new JEDDType("Circleville", 99);
  
  /**
   * This entry is separate from Butler_Vandalia: it has its own number, 100, so a lookup by 47
   * never returns it and a lookup by 100 never returns Butler_Vandalia.
   */
  public static final JEDDType Butler_Vandalia_JEDZ = new JEDDType("Butler_Vandalia_JEDZ", 100);
  
  public static final JEDDType Barnesville_I = new JEDDType("Barnesville_I", 101);
  
  /**
   * Last of 101 entries, with the highest number, 102. A new entry should take a number no other
   * entry uses: matchEnumVal returns the first match in declaration order, so a later entry with a
   * repeated number could never be found by number.
   */
  public static final JEDDType Barnesville_II = new JEDDType("Barnesville_II", 102);
  
  /**
   * Creates a new entry in the enumeration and assigns value. 
   * 
   * @param name
   * @param value
   */
  private JEDDType( String name, int value ){
    // The constructor is private, so the constants above are the only entries there can be; each
    // one hands its name and number to Enum first and then registers itself.
    super(name, value);
    // This add takes no lock: it runs only during class initialization, which the JVM performs on
    // one thread while other threads wait, so no lookup can scan the list while it is still
    // growing.
    VALUES.add(this);
  }
  
  /**
   * Finds an entry by linear search, comparing the number with each entry's toInt() in declaration
   * order. For example, 54 stops at Prairie_Township after 53 comparisons, because it is the 53rd
   * entry: 52 entries before it use 1 to 52 and none uses 53. A number with no entry, such as 0,
   * 53 or 103, checks all 101 entries and falls through to null.
   */
  public static JEDDType matchEnumVal(int val)
	{
		// Locks VALUES for the whole scan, following the class rule that VALUES is read only while
		// synchronized on it.
		synchronized(VALUES)
		{
			// VALUES is a raw List, so the iterator yields Object and each item has to be cast
			// back to JEDDType below.
			for(Iterator itrVal = VALUES.iterator(); itrVal.hasNext(); )
			{	
				JEDDType item = (JEDDType)itrVal.next();
				// Returns at the first match, so if two entries ever shared a number, only the
				// earlier one would be returned.
				if(item.toInt() == val)
					return item;
			}
			// Returns null, not an exception, when nothing matches, so callers must check the
			// result before using it.
			return null;
		}
	}
}
