# Example add-on calculation: the mean of the last values of one numeric signal.
# To use it, copy it into a package folder under user/ (e.g. user/mypackage/); the connector
# then runs it and, from a package folder, syncs UDF_DEFINITION as the formula function
# mypackage_rollingMean.
import math

OUTPUT_TYPE = "NUMERIC"
INPUT_MODE = "WINDOW"

UDF_DEFINITION = {
    "name": "rollingMean",
    "formula": "addOnCalculationOnWindow(@@scriptId@@, $window, $signal)",
    "parameters": [
        {"name": "signal", "type": "SIGNAL"},
        {"name": "window", "type": "SCALAR"},
    ],
    "documentation": "The mean of the last *window* values of a signal, ignoring missing values.",
    "examples": [{"formula": "@@functionName@@($temperature, 5)", "description": "The mean of the last 5 values"}],
    "searchKeywords": ["mean", "average", "rolling"],
}


def calculate(keys, rows):
    values = [row[0] for row in rows if row[0] is not None and not math.isnan(row[0])]
    return sum(values) / len(values) if values else None
