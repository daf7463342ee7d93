"""Runner of the add-on calculation scripts, started by the Java connector as
`python -m extcalc <script> <package>` with this folder's parent on PYTHONPATH.

The request comes on stdin and the response goes to stdout, each framed by a line
BEGIN_MARKER and a line END_MARKER; the JSON between them may be cut into several lines.
"""
