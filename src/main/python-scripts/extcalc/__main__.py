"""Runs one user script: `python -m extcalc <script> <package>` (package "" for a script
directly in user/).

stdin holds the request between the marker lines, either the text `calc_metadata_mode` or
{"signal_data_types": ["NUMERIC"|"STRING", ...], "data": [[key, value1, value2, ...], ...],
 "window_size": n (only for WINDOW scripts)}.
stdout gets, between the marker lines, the JSON
{"outputType", "inputMode", "signalKeys", "doubleSignal" | "stringSignal", "udfDefinition"}.

The user script declares OUTPUT_TYPE ("NUMERIC" or "STRING"), INPUT_MODE ("KEYWISE" or
"WINDOW"), optionally UDF_DEFINITION (a dict: name, formula, parameters, documentation,
examples, searchKeywords), and a function calculate:
- KEYWISE: calculate(key, values) -> value, called once per key with one value per signal;
- WINDOW: calculate(keys, rows) -> value, called once per window of window_size consecutive
  keys (rows holds one list of values per key); the result is placed at the window's last key.
A missing numeric value is NaN, a missing string value None; a None result is sent as a
missing value.
"""
import importlib.util
import json
import math
import os
import sys

BEGIN_MARKER = "@###_BEGIN_###@"
END_MARKER = "@###_END_###@"
PAYLOAD_LINE_SIZE = 20000
METADATA_MODE = "calc_metadata_mode"


def read_payload(stream):
    chunks = []
    inside = False
    for line in stream:
        line = line.rstrip("\r\n")
        if line == BEGIN_MARKER:
            inside = True
        elif line == END_MARKER:
            break
        elif inside:
            chunks.append(line)
    return "".join(chunks)


def write_payload(stream, text):
    stream.write(BEGIN_MARKER + "\n")
    for i in range(0, len(text), PAYLOAD_LINE_SIZE):
        stream.write(text[i:i + PAYLOAD_LINE_SIZE] + "\n")
    stream.write(END_MARKER + "\n")
    stream.flush()


def load_script(script, package):
    root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    folder = os.path.join(root, "user", package) if package else os.path.join(root, "user")
    path = os.path.join(folder, script + ".py")
    if not os.path.isfile(path):
        raise FileNotFoundError("Script not found: " + path)
    # the script may import modules lying beside it
    sys.path.insert(0, folder)
    spec = importlib.util.spec_from_file_location("user_script_" + script, path)
    module = importlib.util.module_from_spec(spec)
    spec.loader.exec_module(module)
    for name in ("OUTPUT_TYPE", "INPUT_MODE", "calculate"):
        if not hasattr(module, name):
            raise AttributeError("Script " + path + " must define " + name)
    return module


def calculate(module, request):
    rows = request.get("data") or []
    keys = []
    results = []
    if module.INPUT_MODE.upper() == "WINDOW":
        size = int(request["window_size"])
        for end in range(size - 1, len(rows)):
            window = rows[end - size + 1:end + 1]
            keys.append(window[-1][0])
            results.append(module.calculate([row[0] for row in window], [row[1:] for row in window]))
    else:
        for row in rows:
            keys.append(row[0])
            results.append(module.calculate(row[0], row[1:]))
    return keys, results


def main(args):
    script = args[0]
    package = args[1] if len(args) > 1 else ""
    module = load_script(script, package)
    payload = read_payload(sys.stdin)

    keys, results = [], []
    if payload.strip() != METADATA_MODE:
        keys, results = calculate(module, json.loads(payload))

    output_type = module.OUTPUT_TYPE.upper()
    response = {"outputType": output_type, "inputMode": module.INPUT_MODE.upper(), "signalKeys": keys}
    if output_type == "STRING":
        response["stringSignal"] = [None if value is None else str(value) for value in results]
    else:
        response["doubleSignal"] = [math.nan if value is None else float(value) for value in results]
    udf = getattr(module, "UDF_DEFINITION", None)
    if udf is not None:
        response["udfDefinition"] = udf
    write_payload(sys.stdout, json.dumps(response))


if __name__ == "__main__":
    main(sys.argv[1:])
