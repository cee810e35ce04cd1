package weather

/** The string list held by StringArrayViewModel. */
class WindReport : ArrayList<String>()
