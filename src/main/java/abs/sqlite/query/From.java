/*
 * Holds the tail of a SELECT and its bind arguments. Callers start from where() or limit(), chain
 * order() or single(), then read buildFrom() and buildArgs() together, because the placeholders in
 * the clause only match the args array it was built with.
 */
package abs.sqlite.query;

/**
 * 查询条件：拼在 "SELECT … FROM 表 " 之后的 [WHERE (w)] [ORDER BY o] [LIMIT n]，参数另给。
 */
public class From {

    private String where;
    private String[] args;
    private String order;
    private int limit;

    private From() {
    }

    /**
     * The args array is kept as passed, and buildArgs() returns that same array.
     */
    public static From where(String where, String... args) {
        From from = new From();
        from.where = where;
        from.args = args;
        return from;
    }

    public static String[] args(String... args) {
        return args;
    }

    public static From limit(int limit) {
        From from = new From();
        from.limit = limit;
        return from;
    }

    public From order(String order) {
        this.order = order;
        return this;
    }

    public From single() {
        this.limit = 1;
        return this;
    }

    public String where() {
        return where;
    }

    public String buildFrom() {
        StringBuilder builder = new StringBuilder();
        // Blank parts are skipped. For example, where "a=?", order "id" and limit 5 give "WHERE
        // (a=?) ORDER BY id LIMIT 5", and nothing set gives an empty string.
        if (where != null && where.trim().length() > 0) {
            builder.append("WHERE (").append(where).append(") ");
        }
        if (order != null && order.trim().length() > 0) {
            builder.append("ORDER BY ").append(order).append(" ");
        }
        // A zero or negative limit adds no LIMIT clause.
        if (limit > 0) {
            builder.append("LIMIT ").append(limit);
        }
        return builder.toString();
    }

    public String[] buildArgs() {
        return args;
    }
}
