/*
 * Prints the resource id for each "type/name" argument by reflecting on R's nested class named by
 * type and reading its static field; an array field prints one line per element.
 */
import com.t404199852.rzd.R;

public final class ResourceIds {

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            String[] parts = arg.split("/", 2);
            Object value;
            try {
                value = Class.forName(R.class.getName() + "$" + parts[0]).getField(parts[1]).get(null);
            } catch (ClassNotFoundException | NoSuchFieldException | ArrayIndexOutOfBoundsException e) {
                System.out.println(arg + ": no such resource");
                continue;
            }
            int[] ids = value instanceof int[] ? (int[]) value : new int[] {(Integer) value};
            for (int id : ids) {
                System.out.printf("%s = 0x%08x%n", arg, id);
            }
        }
    }
}
