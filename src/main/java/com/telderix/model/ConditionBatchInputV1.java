/*
 * Holds the condition inputs sent as one batch, which Jackson maps to and from the JSON key
 * "conditions". Callers can hand over a whole list or append items one at a time. equals, hashCode
 * and toString all work from that single list.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A batch of conditions to create or update.
 */
public class ConditionBatchInputV1 {

    /**
     * Starts as an empty list, so a fresh batch serializes as an empty array and an append
     * normally needs no null check.
     */
    @JsonProperty("conditions")
    private List<ConditionUpdateInputV1> conditions = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * batch.
     */
    public ConditionBatchInputV1 conditions(List<ConditionUpdateInputV1> conditions) {
        this.conditions = conditions;
        return this;
    }

    public ConditionBatchInputV1 addConditionsItem(ConditionUpdateInputV1 conditionsItem) {
        // The field can be null here after conditions(null), setConditions(null) or a JSON null,
        // so the list is recreated before the add.
        if (this.conditions == null) {
            this.conditions = new ArrayList<>();
        }
        this.conditions.add(conditionsItem);
        return this;
    }

    /**
     * The conditions to create or update
     *
     * @return conditions
     **/
    @Schema(required = true, description = "The conditions to create or update")
    public List<ConditionUpdateInputV1> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionUpdateInputV1> conditions) {
        this.conditions = conditions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionBatchInputV1 conditionBatchInputV1 = (ConditionBatchInputV1) o;
        return Objects.equals(this.conditions, conditionBatchInputV1.conditions);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one field gives 31 plus the list's hash, so a batch with an empty list
        // hashes to 32.
        return Objects.hash(conditions);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConditionBatchInputV1 {\n");
        sb.append("    conditions: ").append(toIndentedString(conditions)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
