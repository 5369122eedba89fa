/*
 * Holds integer tables read from numbered resource sections and lets callers load or free them one
 * section at a time. loadSection opens a section and reads a fixed run of int arrays, in order,
 * into the static fields listed for that section. unloadSection nulls the same fields so the
 * arrays can be reclaimed. The fields are shared global state: a table is null until its section
 * loads and null again once that section unloads, so readers must load the section first.
 */
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Every table is a public static field, so any class can read or replace it between a load and an
 * unload.
 */
public final class DataTables implements Section {
	/**
	 * The number in a field's name says nothing about which section fills it or where; the case in
	 * loadSection that assigns the field is the only link between the two.
	 */
	public static int[] table0;
	public static int[] table1;
	public static int[] table2;
	public static int[] table3;
	public static int[] table4;
	public static int[] table5;
	public static int[] table6;
	public static int[] table7;
	public static int[] table8;
	public static int[] table9;
	public static int[] table10;
	public static int[] table11;
	public static int[] table12;
	public static int[] table13;
	public static int[] table14;
	public static int[] table15;
	public static int[] table16;
	public static int[] table17;
	public static int[] table18;
	public static int[] table19;
	public static int[] table20;
	public static int[] table21;
	public static int[] table22;
	public static int[] table23;
	public static int[] table24;
	public static int[] table25;
	public static int[] table26;
	public static int[] table27;
	public static int[] table28;
	public static int[] table29;
	public static int[] table30;
	public static int[] table31;
	public static int[] table32;
	public static int[] table33;
	public static int[] table34;
	public static int[] table35;
	public static int[] table36;
	public static int[] table37;
	public static int[] table38;
	public static int[] table39;
	public static int[] table40;
	public static int[] table41;
	public static int[] table42;
	public static int[] table43;
	public static int[] table44;
	public static int[] table45;
	public static int[] table46;
	public static int[] table47;
	public static int[] table48;
	public static int[] table49;
	public static int[] table50;
	public static int[] table51;
	public static int[] table52;
	public static int[] table53;
	public static int[] table54;
	public static int[] table55;
	public static int[] table56;
	public static int[] table57;
	public static int[] table58;
	public static int[] table59;
	public static int[] table60;
	public static int[] table61;
	public static int[] table62;
	public static int[] table63;
	public static int[] table64;
	public static int[] table65;
	public static int[] table66;
	public static int[] table67;
	public static int[] table68;
	public static int[] table69;
	public static int[] table70;
	public static int[] table71;
	public static int[] table72;
	public static int[] table73;

	/**
	 * Reads one section by id. The arrays are consumed strictly in stream order, so the order of
	 * assignments in each case must match the section's layout; swapping two lines puts data in
	 * the wrong table rather than failing. An IOException from opening or reading propagates to
	 * the caller.
	 */
	public static void loadSection(int file) throws IOException {
		// Resources.open supplies the stream for this id; it is closed at the end of the method
		// once the selected case has read its arrays.
		DataInputStream in = Resources.open(file);
		/* 跳过首字节 */
		in.readByte();
		// An id with no case still opens and closes the section, leaving every table unchanged.
		switch(file) {
		case 733:
			// Ten arrays in a row: the first array after the skipped byte goes to table14, the
			// second to table22, and so on down to table35 as the tenth.
			table14 = StreamReader.readIntArray(in);
			table22 = StreamReader.readIntArray(in);
			table3 = StreamReader.readIntArray(in);
			table20 = StreamReader.readIntArray(in);
			table32 = StreamReader.readIntArray(in);
			table57 = StreamReader.readIntArray(in);
			table2 = StreamReader.readIntArray(in);
			table17 = StreamReader.readIntArray(in);
			table52 = StreamReader.readIntArray(in);
			table35 = StreamReader.readIntArray(in);
			break;
		case 630:
			table26 = StreamReader.readIntArray(in);
			table23 = StreamReader.readIntArray(in);
			break;
		case 617:
			table27 = StreamReader.readIntArray(in);
			table63 = StreamReader.readIntArray(in);
			break;
		case 564:
			table0 = StreamReader.readIntArray(in);
			table70 = StreamReader.readIntArray(in);
			break;
		case 566:
			table10 = StreamReader.readIntArray(in);
			table40 = StreamReader.readIntArray(in);
			break;
		case 468:
			table55 = StreamReader.readIntArray(in);
			table5 = StreamReader.readIntArray(in);
			table28 = StreamReader.readIntArray(in);
			break;
		case 462:
			table43 = StreamReader.readIntArray(in);
			break;
		/* 以下各段的数据不保留，只读过 */
		case 348:
		// These ids have no break and fall into the group below, so each reads two arrays in
		// total; 360, 364, 429 and 645 enter at the second read and consume only one.
		case 397:
		case 641:
			StreamReader.readIntArray(in);
		case 360:
		case 364:
		case 429:
		case 645:
			StreamReader.readIntArray(in);
			break;
		case 440:
			table37 = StreamReader.readIntArray(in);
			table54 = StreamReader.readIntArray(in);
			table53 = StreamReader.readIntArray(in);
			break;
		case 602:
			table61 = StreamReader.readIntArray(in);
			table31 = StreamReader.readIntArray(in);
			break;
		case 579:
			table66 = StreamReader.readIntArray(in);
			break;
		case 616:
			table33 = StreamReader.readIntArray(in);
			table48 = StreamReader.readIntArray(in);
			break;
		case 409:
			table38 = StreamReader.readIntArray(in);
			table65 = StreamReader.readIntArray(in);
			break;
		case 417:
			table16 = StreamReader.readIntArray(in);
			table1 = StreamReader.readIntArray(in);
			table73 = StreamReader.readIntArray(in);
			table24 = StreamReader.readIntArray(in);
			table60 = StreamReader.readIntArray(in);
			table19 = StreamReader.readIntArray(in);
			table44 = StreamReader.readIntArray(in);
			table41 = StreamReader.readIntArray(in);
			table45 = StreamReader.readIntArray(in);
			table59 = StreamReader.readIntArray(in);
			break;
		case 538:
			table21 = StreamReader.readIntArray(in);
			table30 = StreamReader.readIntArray(in);
			break;
		case 343:
			table47 = StreamReader.readIntArray(in);
			break;
		case 424:
			table50 = StreamReader.readIntArray(in);
			table72 = StreamReader.readIntArray(in);
			table36 = StreamReader.readIntArray(in);
			table58 = StreamReader.readIntArray(in);
			table64 = StreamReader.readIntArray(in);
			table71 = StreamReader.readIntArray(in);
			table62 = StreamReader.readIntArray(in);
			table18 = StreamReader.readIntArray(in);
			table42 = StreamReader.readIntArray(in);
			table39 = StreamReader.readIntArray(in);
			break;
		case 452:
			table8 = StreamReader.readIntArray(in);
			table49 = StreamReader.readIntArray(in);
			table46 = StreamReader.readIntArray(in);
			table7 = StreamReader.readIntArray(in);
			table25 = StreamReader.readIntArray(in);
			table68 = StreamReader.readIntArray(in);
			table4 = StreamReader.readIntArray(in);
			table13 = StreamReader.readIntArray(in);
			table15 = StreamReader.readIntArray(in);
			table29 = StreamReader.readIntArray(in);
			break;
		case 501:
			table9 = StreamReader.readIntArray(in);
			table67 = StreamReader.readIntArray(in);
			table6 = StreamReader.readIntArray(in);
			table12 = StreamReader.readIntArray(in);
			table34 = StreamReader.readIntArray(in);
			table69 = StreamReader.readIntArray(in);
			table11 = StreamReader.readIntArray(in);
			break;
		case 592:
			table51 = StreamReader.readIntArray(in);
			break;
		case 689:
			table56 = StreamReader.readIntArray(in);
			break;
		}
		// Closing comes after the switch, so the stream is released whether the case read ten
		// arrays, one, or none.
		Resources.close(in);
	}

	/**
	 * Clears the fields that loadSection fills for the same id, group by group, so the arrays can
	 * be garbage-collected once nothing else refers to them. Calling it for a section that was
	 * never loaded, or calling it twice, just stores null again. No stream is opened.
	 */
	public static void unloadSection(int file) {
		switch(file) {
		case 733:
			table14 = null;
			table22 = null;
			table3 = null;
			table20 = null;
			table32 = null;
			table57 = null;
			table2 = null;
			table17 = null;
			table52 = null;
			table35 = null;
			break;
		case 630:
			table26 = null;
			table23 = null;
			break;
		case 617:
			table27 = null;
			table63 = null;
			break;
		case 564:
			table0 = null;
			table70 = null;
			break;
		case 566:
			table10 = null;
			table40 = null;
			break;
		case 468:
			table55 = null;
			table5 = null;
			table28 = null;
			break;
		case 462:
			table43 = null;
			break;
		// The discard-only sections kept nothing, so there is nothing to clear; ids with no case
		// also leave the switch with nothing changed.
		case 348:
		case 397:
		case 641:
		case 360:
		case 364:
		case 429:
		case 645:
			break;
		case 440:
			table37 = null;
			table54 = null;
			table53 = null;
			break;
		case 602:
			table61 = null;
			table31 = null;
			break;
		case 579:
			table66 = null;
			break;
		case 616:
			table33 = null;
			table48 = null;
			break;
		case 409:
			table38 = null;
			table65 = null;
			break;
		case 417:
			table16 = null;
			table1 = null;
			table73 = null;
			table24 = null;
			table60 = null;
			table19 = null;
			table44 = null;
			table41 = null;
			table45 = null;
			table59 = null;
			break;
		case 538:
			table21 = null;
			table30 = null;
			break;
		case 343:
			table47 = null;
			break;
		case 424:
			table50 = null;
			table72 = null;
			table36 = null;
			table58 = null;
			table64 = null;
			table71 = null;
			table62 = null;
			table18 = null;
			table42 = null;
			table39 = null;
			break;
		case 452:
			table8 = null;
			table49 = null;
			table46 = null;
			table7 = null;
			table25 = null;
			table68 = null;
			table4 = null;
			table13 = null;
			table15 = null;
			table29 = null;
			break;
		case 501:
			table9 = null;
			table67 = null;
			table6 = null;
			table12 = null;
			table34 = null;
			table69 = null;
			table11 = null;
			break;
		case 592:
			table51 = null;
			break;
		case 689:
			table56 = null;
			break;
		}
	}
}
