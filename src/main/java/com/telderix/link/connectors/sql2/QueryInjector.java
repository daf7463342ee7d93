/*
 * Rewrites a single SQL SELECT by parsing it with JSqlParser, editing the parsed tree and printing
 * it back. The builder methods all edit the one shared selectBody and return this, so chained
 * calls accumulate and build() prints the combined result. Every added condition goes through
 * insertWhere, which ANDs it with any WHERE clause already there. queryKeyBeforeOrAt and
 * queryKeyAtOrAfter instead reparse the saved query text and return their own string, so they
 * neither see nor change the builder's edits.
 */
package com.telderix.link.connectors.sql2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.conditional.OrExpression;
import net.sf.jsqlparser.expression.operators.relational.ComparisonOperator;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.GreaterThan;
import net.sf.jsqlparser.expression.operators.relational.GreaterThanEquals;
import net.sf.jsqlparser.expression.operators.relational.IsNullExpression;
import net.sf.jsqlparser.expression.operators.relational.MinorThan;
import net.sf.jsqlparser.expression.operators.relational.MinorThanEquals;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.statement.select.Limit;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectExpressionItem;

public class QueryInjector {
    /**
     * Original text, kept so the two query-key methods can parse a fresh copy that is independent
     * of the builder's edits.
     */
    private final String query;
    private final Select select;
    private final PlainSelect selectBody;
    private final SqlTimestampValue.QueryStyle queryStyle;


    /**
     * Parsing happens once here. The casts require a single plain SELECT, so a set operation such
     * as UNION fails with a ClassCastException, and text that doesn't parse throws
     * JSQLParserException.
     */
    public QueryInjector(String query, SqlTimestampValue.QueryStyle queryStyle)
            throws JSQLParserException {
        this.query = query;
        select = (Select) CCJSqlParserUtil.parse(query);
        selectBody = (PlainSelect) select.getSelectBody();
        this.queryStyle = queryStyle;
    }


    public String build() {
        return select.toString();
    }


    /**
     * Makes sortColumn the first sort key with the given direction and keeps the other existing
     * keys in their order. For ORDER BY b, a DESC, sortBy("a", true) gives a ascending, then b:
     * the old a entry is dropped because its printed expression equals the column name, ignoring
     * case. A qualified t.a would not match "a".
     */
    public QueryInjector sortBy(final String sortColumn, final boolean ascending) {
        OrderByElement orderBy = new OrderByElement();
        orderBy.setAsc(ascending);
        orderBy.setExpression(new Column(sortColumn));

        List<OrderByElement> sortOrder = selectBody.getOrderByElements();
        if (sortOrder == null) {
            // With no ORDER BY the list is just the new element. A later sortBy on the same
            // instance copies it in the stream below, so its immutability is never hit.
            sortOrder = Collections.singletonList(orderBy);
        } else {
            // The order by element we want to use might already exist somewhere in the list but in a different place.  We
            // need to remove it from whereever and put it at the head.
            sortOrder = sortOrder.stream()
                    .filter(sortElement -> !sortElement.getExpression().toString().equalsIgnoreCase(sortColumn))
                    .collect(Collectors.toCollection(LinkedList::new));
            // Collecting into a LinkedList gives a list that is sure to accept an insert at the
            // head.
            sortOrder.add(0, orderBy);
        }

        selectBody.setOrderByElements(sortOrder);
        return this;
    }


    /**
     * Sets the row count of a LIMIT clause, replacing any LIMIT the query already had.
     */
    public QueryInjector limit(final long limit) {
        Limit limitClause = new Limit();
        limitClause.setRowCount(new LongValue(limit));
        selectBody.setLimit(limitClause);
        return this;
    }


    public QueryInjector exclusiveBetween(final String keyColumn, final String start, final String end) {
        return between(keyColumn, start, end, false);
    }


    public QueryInjector inclusiveStartExclusiveEnd(final String keyColumn, final String start, final String end) {
        return between(keyColumn, start, end, true);
    }


    private QueryInjector between(final String keyColumn, final String start, final String end, final boolean startInclusive) {
        AndExpression expression = betweenExpression(keyColumn, start, end, startInclusive);
        insertWhere(selectBody, expression);
        return this;
    }


    /**
     * Builds key > start, or key >= start when startInclusive, AND key < end, so the end is always
     * exclusive. With startInclusive true and values s and e, this is key >= 's' AND key < 'e',
     * with each bound quoted and wrapped in SqlTimestampValue with the query style.
     */
    @Nonnull
    private AndExpression betweenExpression(String keyColumn, String start, String end, boolean startInclusive) {
        ComparisonOperator startCondition;
        if (startInclusive) {
            startCondition = new GreaterThanEquals();
        } else {
            startCondition = new GreaterThan();
        }
        startCondition.setLeftExpression(new Column(keyColumn));
        startCondition.setRightExpression(new SqlTimestampValue("'" + start + "'", queryStyle));

        MinorThan endCondition = new MinorThan();
        endCondition.setLeftExpression(new Column(keyColumn));
        endCondition.setRightExpression(new SqlTimestampValue("'" + end + "'", queryStyle));

        return new AndExpression(startCondition, endCondition);
    }


    /**
     * Adds key = 'value' to the WHERE clause, with the value quoted and wrapped like the range
     * bounds.
     */
    public QueryInjector whereKeyIs(final String keyColumn, final String key) {
        EqualsTo equalsTo = new EqualsTo();
        equalsTo.setLeftExpression(new Column(keyColumn));
        equalsTo.setRightExpression(new SqlTimestampValue("'" + key + "'", queryStyle));
        insertWhere(selectBody, equalsTo);
        return this;
    }


    /**
     * Returns a separate query for the largest key at or before the given one. The original text
     * is reparsed, its ordering is cleared, its select list is replaced by MAX(keyColumn), and key
     * <= value is ANDed into its WHERE clause. Limits and conditions added through the builder are
     * not carried over.
     */
    public String queryKeyBeforeOrAt(final String keyColumn, final String key) throws JSQLParserException {
        Select select = (Select) CCJSqlParserUtil.parse(query);

        PlainSelect selectBody = (PlainSelect) select.getSelectBody();
        selectBody.setOrderByElements(Collections.emptyList());

        Function max = new Function();
        max.setName("MAX");
        max.setParameters(new ExpressionList(Collections.singletonList(new Column(keyColumn))));

        selectBody.setSelectItems(Collections.singletonList(new SelectExpressionItem(max)));

        MinorThanEquals lessThan = new MinorThanEquals();
        lessThan.setLeftExpression(new Column(keyColumn));
        lessThan.setRightExpression(new SqlTimestampValue("'" + key + "'", queryStyle));
        insertWhere(selectBody, lessThan);

        return select.toString();
    }


    /**
     * Edits the shared query in place by clearing its ordering, adding key <= value, then sorting
     * by the key descending, so the first row is the nearest at or before the key. Because the
     * ordering is cleared first, sortBy starts from an empty list and the key becomes the only
     * sort column.
     */
    public QueryInjector queryRowBeforeOrAt(final String keyColumn, final String key) {
        selectBody.setOrderByElements(Collections.emptyList());

        MinorThanEquals lessThan = new MinorThanEquals();
        lessThan.setLeftExpression(new Column(keyColumn));
        lessThan.setRightExpression(new SqlTimestampValue("'" + key + "'", queryStyle));
        insertWhere(selectBody, lessThan);

        sortBy(keyColumn, false);

        return this;
    }


    /**
     * Mirror of queryKeyBeforeOrAt: MIN(keyColumn) over rows with key >= value, taken from a
     * freshly parsed copy.
     */
    public String queryKeyAtOrAfter(final String keyColumn, final String key) throws JSQLParserException {
        Select select = (Select) CCJSqlParserUtil.parse(query);

        PlainSelect selectBody = (PlainSelect) select.getSelectBody();
        selectBody.setOrderByElements(Collections.emptyList());

        Function max = new Function();
        max.setName("MIN");
        max.setParameters(new ExpressionList(Collections.singletonList(new Column(keyColumn))));

        selectBody.setSelectItems(Collections.singletonList(new SelectExpressionItem(max)));

        GreaterThanEquals greaterThan = new GreaterThanEquals();
        greaterThan.setLeftExpression(new Column(keyColumn));
        greaterThan.setRightExpression(new SqlTimestampValue("'" + key + "'", queryStyle));
        insertWhere(selectBody, greaterThan);

        return select.toString();
    }


    /**
     * Mirror of queryRowBeforeOrAt: key >= value with ascending key order, so the first row is the
     * nearest at or after the key.
     */
    public QueryInjector queryRowAtOrAfter(final String keyColumn, final String key) {
        selectBody.setOrderByElements(Collections.emptyList());

        GreaterThanEquals greaterThan = new GreaterThanEquals();
        greaterThan.setLeftExpression(new Column(keyColumn));
        greaterThan.setRightExpression(new SqlTimestampValue("'" + key + "'", queryStyle));
        insertWhere(selectBody, greaterThan);

        sortBy(keyColumn, true);

        return this;
    }


    /**
     * setNot(true) turns the IS NULL expression into keyColumn IS NOT NULL.
     */
    public QueryInjector notNull(final String keyColumn) {
        IsNullExpression notNull = new IsNullExpression();
        notNull.setLeftExpression(new Column(keyColumn));
        notNull.setNot(true);

        insertWhere(selectBody, notNull);
        return this;
    }


    /**
     * Add an expression to the where clause of the query.  If the query does not have a WHERE clause, one will be created.
     * If the query already has a where clause, then the expression is simply ANDed to it.
     *
     * @param select     query to modify
     * @param expression expression to insert
     */
    private static void insertWhere(final PlainSelect select, final Expression expression) {
        Expression whereClause = select.getWhere();
        if (whereClause == null) {
            select.setWhere(expression);
        } else {
            // The new expression goes on the left. A top-level OR in the existing clause is
            // parenthesised so that the printed AND does not change its meaning.
            if (whereClause instanceof OrExpression) {
                // For example, WHERE a = 1 OR b = 2 plus the new condition k IS NOT NULL becomes k
                // IS NOT NULL AND (a = 1 OR b = 2). An AND-only clause is used as it is.
                whereClause = new Parenthesis(whereClause);
            }
            select.setWhere(new AndExpression(expression, whereClause));
        }
    }


    /**
     * Keeps rows whose end column is set, plus rows whose end column is null but whose start
     * column lies in [start, end). The added condition reads (endColumn IS NOT NULL OR (endColumn
     * IS NULL AND startColumn >= 's' AND startColumn < 'e')).
     */
    public QueryInjector endCertainOrRelevant(final String startColumn, final String endColumn, final String start, final String end) {
        IsNullExpression endColumnNotNull = new IsNullExpression();
        endColumnNotNull.setLeftExpression(new Column(endColumn));
        endColumnNotNull.setNot(true);

        IsNullExpression endColumnNull = new IsNullExpression();
        endColumnNull.setLeftExpression(new Column(endColumn));

        AndExpression endColumnNullAndStartBetween = new AndExpression(endColumnNull, betweenExpression(startColumn, start, end, true));

        OrExpression or = new OrExpression(endColumnNotNull, new Parenthesis(endColumnNullAndStartBetween));

        // The OR is parenthesised here because insertWhere puts it on the left of a new AND and
        // wraps only the existing clause. Without the parentheses, the printed AND would bind to
        // the second branch alone.
        insertWhere(selectBody, new Parenthesis(or));
        return this;
    }
}
